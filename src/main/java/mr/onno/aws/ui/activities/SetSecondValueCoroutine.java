/*
 * Writes one int as secondValue into the app settings, through a two-parameter Kotlin suspend
 * lambda. invoke gets a fresh instance from create and runs invokeSuspend on it. That body loads
 * the settings, sets secondValue and saves the whole object, so the remaining fields are stored
 * just as they were loaded. The scope passed to invoke is ignored, and the return value is always
 * Unit.
 */
package mr.onno.aws.ui.activities;

import app.store.KeyValueStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.Utils;

/**
 * Writes secondValue to the stored settings. Nothing in it suspends, so the whole body runs in one
 * step.
 */
public final class SetSecondValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor and copied by create, so every run saves the same number.
     */
    public final int value;

    public SetSecondValueCoroutine(int value, Continuation continuation) {
        // Arity 2 matches Function2, and the continuation receives the outcome.
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same value.
        return new SetSecondValueCoroutine(this.value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        SetSecondValueCoroutine coroutine = (SetSecondValueCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the calling thread and returns Unit rather than a suspension
        // marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure.
        ResultKt.throwOnFailure(obj);
        KeyValueStore settings = Utils.INSTANCE.getSettings();
        settings.secondValue = this.value;
        // Saves the whole settings object, not just this field.
        Utils.INSTANCE.saveSettings(settings);
        return Unit.INSTANCE;
    }
}
