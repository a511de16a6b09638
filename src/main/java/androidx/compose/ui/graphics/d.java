package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class d {
    public static void k() {
    }

    public static void s() {
    }

    public static final float q(ColorSpace colorSpace) {
        // Only component 0 is read, so this is the upper bound of the first channel.
        return colorSpace.getMaxValue(0);
    }

    public static final float b(ColorSpace colorSpace) {
        // Lower bound of the first channel only.
        return colorSpace.getMinValue(0);
    }

    public static final ColorSpace.Rgb.TransferParameters e(double d, double d2, double d3, double d4, double d5, double d6, double d7) {
        // The seven values go through in the order given, unchanged.
        return new ColorSpace.Rgb.TransferParameters(d, d2, d3, d4, d5, d6, d7);
    }

    public static final ColorSpace.Rgb f(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    /**
     * oetf and eotf are this package's e wrappers, the DoubleUnaryOperator form ColorSpace.Rgb
     * expects.
     */
    public static final ColorSpace.Rgb g(String name, float[] primaries, float[] whitePoint, e oetf, e eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
