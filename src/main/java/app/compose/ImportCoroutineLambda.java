/*
 * Provides a suspend lambda of two parameters whose body only checks its resume value. invoke
 * builds a fresh copy through create and runs invokeSuspend once with Unit. invokeSuspend rethrows
 * a failed Result before returning Unit.
 */
package app.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine body that only rethrows a failed result
public final class ImportCoroutineLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity is passed to SuspendLambda as given; create always uses 2, matching the scope and
     * continuation that invoke takes.
     */
    public ImportCoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(final Object value,
                       final Continuation completion) {
        // Ignores value and always returns a new instance for the given completion, so each invoke
        // starts from fresh state.
        return new ImportCoroutineLambda(2, completion);
    }

    @Override
    public Object invoke(final Object scope,
                         final Object completion) {
        ImportCoroutineLambda lambda = (ImportCoroutineLambda) create(
                (CoroutineScope) scope,
                (Continuation) completion
        );
        // The result of invokeSuspend is discarded, and invoke always returns the same field.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        // The Unit passed by invoke is never a failure, so this throws only when the coroutine is
        // resumed with a failed Result.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
