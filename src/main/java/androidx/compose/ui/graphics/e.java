package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class e implements DoubleUnaryOperator {
    public final int a;
    public final Function1 b;

    public e(Function1 function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Both kinds apply the transfer function b to d.
        switch (this.a) {
            case 0:
                return ((Number) this.b.invoke(d)).doubleValue();
            default:
                return ((Number) this.b.invoke(d)).doubleValue();
        }
    }
}
