package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class f_2 implements DoubleFunction {
    public final int j;
    public final ColorSpace k;

    public f_2(int i, ColorSpace colorSpace) {
        this.j = i;
        this.k = colorSpace;
    }

    @Override
    public final double invoke(double d) {
        // Only 0 selects the first helper; every other value uses the second, both given the
        // colour space k and the input d.
        switch (this.j) {
            case 0:
                return ColorSpaceVerificationHelper.d(this.k, d);
            default:
                return ColorSpaceVerificationHelper.a(this.k, d);
        }
    }
}
