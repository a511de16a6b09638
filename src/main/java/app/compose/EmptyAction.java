package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Callback that does nothing and returns Unit.INSTANCE.
 */
public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
