/*
 * Thin static helpers over android.graphics.ColorSpace. They read a space's value range for its
 * first component, and they build Rgb spaces either from seven transfer parameters or from a pair
 * of operator-wrapped transfer functions with an explicit range. Each method forwards its
 * arguments unchanged to the platform constructor or getter.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class PlatformColorSpaces {
    public static void k() {
    }

    public static void s() {
    }

    public static final float getMaxValue(ColorSpace colorSpace) {
        // Only component 0 is read, so this is the upper bound of the first channel.
        return colorSpace.getMaxValue(0);
    }

    public static final float getMinValue(ColorSpace colorSpace) {
        // Lower bound of the first channel only.
        return colorSpace.getMinValue(0);
    }

    public static final ColorSpace.Rgb.TransferParameters transferParameters(double a, double b, double c, double d, double e, double f, double g) {
        // The seven values go through in the order given, unchanged.
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    /**
     * The platform constructor rejects an empty name, a primaries array whose length is neither 6
     * nor 9, or a white point whose length is neither 2 nor 3, with IllegalArgumentException.
     */
    public static final ColorSpace.Rgb rgb(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    /**
     * oetf and eotf are this package's DoubleFunctionOperator wrappers, the DoubleUnaryOperator form ColorSpace.Rgb
     * expects.
     */
    public static final ColorSpace.Rgb rgb(String name, float[] primaries, float[] whitePoint, DoubleFunctionOperator oetf, DoubleFunctionOperator eotf, float min, float max) {
        // min must be below max, or the platform constructor throws IllegalArgumentException.
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
