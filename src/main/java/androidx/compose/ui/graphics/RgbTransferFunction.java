/*
 * Wraps one of a platform RGB colour space's transfer functions as this package's DoubleFunction,
 * choosing the curve by kind on every call.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    /**
     * Typed as ColorSpace but cast to ColorSpace.Rgb on each invoke, so a non-RGB space fails with
     * ClassCastException only when it is first invoked.
     */
    public final ColorSpace colorSpace;

    public RgbTransferFunction(int kind, ColorSpace colorSpace) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double invoke(double value) {
        // Kind 0 applies the colour space's oetf to value, any other kind its eotf.
        switch (this.kind) {
            case 0:
                return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(value);
            default:
                return ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(value);
        }
    }
}
