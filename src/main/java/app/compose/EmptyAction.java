package app.compose;

import kotlin.jvm.functions.Function0;

/**
 * Callback that does nothing and returns E0.q_2.a.
 */
public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return E0.q_2.a;
    }
}
