package app.compose;

// Coroutine body that only rethrows a failed result
public final class DefaultCoroutineLambda extends K0.i_2 implements P0.e {

    public DefaultCoroutineLambda(int arg, I0.d c) {
        super(arg, c);
    }

    @Override
    public I0.d create(final Object value,
                       final I0.d completion) {
        // Ignores value and always returns a new instance for the given completion, so each invoke
        // starts from fresh state.
        return new DefaultCoroutineLambda(2, completion);
    }

    @Override
    public Object invoke(final Object o,
                         final Object o2) {
        DefaultCoroutineLambda lambda = (DefaultCoroutineLambda) create(
                (Z0.y_2) o,
                (I0.d) o2
        );
        // The result of invokeSuspend is discarded, and invoke always returns the same field.
        lambda.invokeSuspend(E0.q_2.a);
        return E0.q_2.a;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        i0.c0_2.i(result);
        return E0.q_2.a;
    }
}
