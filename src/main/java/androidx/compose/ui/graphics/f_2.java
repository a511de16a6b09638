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
        // Kind 0 applies the colour space k's oetf to d, any other kind its eotf.
        switch (this.j) {
            case 0:
                return ((ColorSpace.Rgb) this.k).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) this.k).getEotf().applyAsDouble(d);
        }
    }
}
