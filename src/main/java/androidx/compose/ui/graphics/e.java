package androidx.compose.ui.graphics;

import P0.c;

import java.util.function.DoubleUnaryOperator;

public final class e implements DoubleUnaryOperator {
    public final int a;
    public final c b;

    public e(c function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Only 0 selects the first helper; every other value falls to the second, both applied to
        // b and d.
        switch (this.a) {
            case 0:
                return ColorSpaceVerificationHelper.b(this.b, d);
            default:
                return ColorSpaceVerificationHelper.c(this.b, d);
        }
    }
}
