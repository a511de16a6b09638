/*
 * Adapts a Kotlin Function1 to java.util.function.DoubleUnaryOperator, so a function of doubles
 * can be passed where the platform expects an operator; the boxed result is unboxed through
 * Number.
 */
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionOperator implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;

    public DoubleFunctionOperator(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        // Both kinds apply the transfer function to value.
        switch (this.kind) {
            case 0:
                // The function must return a Number: any other result fails the cast with
                // ClassCastException, and a null result throws NullPointerException.
                return ((Number) this.function.invoke(value)).doubleValue();
            default:
                return ((Number) this.function.invoke(value)).doubleValue();
        }
    }
}
