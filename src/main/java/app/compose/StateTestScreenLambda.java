/*
 * Implements three nested composable bodies of one screen in a single Function2, selected by kind.
 * The outer body wraps the window in the app theme. The window body hands the activity's two live
 * data objects to its AppWindow. Kind 0 draws a floating action button whose remembered click
 * handler is tied to the activity instance. Every body takes a Composer and a changed int, may
 * skip entirely, and opens trace events only while tracing is on.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ThemeKt;
import kotlin.jvm.functions.Function0;
import mr.onno.aws.ui.activities.profile_manager.StateTestActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body chosen by kind: 0 draws the add button, 1 draws the activity's window, and any
 * other value wraps kind 1 in the app theme.
 */
public final class StateTestScreenLambda implements Function2 {
    public final int kind;
    /**
     * Shared by all kinds: kind 0 remembers a handler built from it and kind 1 reads its live
     * data, so each instance is bound to exactly one activity.
     */
    public final StateTestActivity activity;

    public StateTestScreenLambda(StateTestActivity stateTestActivity, int kind) {
        this.kind = kind;
        this.activity = stateTestActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; then the group is skipped and earlier output is kept.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key equals the key this body is registered under.
                        ComposerKt.traceEventStart(-1240310434, changed, -1, "mr.onno.aws.ui.activities.profile_manager.StateTestActivity.AppWindow.<anonymous> (StateTestActivity.kt:167)");
                    }
                    // The group key must stay the same on every composition so the remembered
                    // click handler is found again.
                    composer.startReplaceGroup(-1629722429);
                    StateTestActivity stateTestActivity = this.activity;
                    // changedInstance compares by identity, so a new activity instance rebuilds
                    // the handler; otherwise it is built only while the slot is still empty.
                    boolean changedInstance = composer.changedInstance(stateTestActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavAction(stateTestActivity, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The replace group is closed before the button is composed, so only the
                    // remembered handler lives in that group.
                    composer.endReplaceGroup();
                    // The icon is the shared StateTestAddIconLambda, and the handler read from the
                    // slot is passed straight through as the click action.
                    JavaCallsKt.floatingActionButton((Function0) rememberedValue, (Function2) StateTestComposables.StateTestAddIconLambda, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the earlier button and its remembered handler in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                // Same skip test as kind 0; when it skips, AppWindow is not called and the live
                // data getters are not read again.
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1310153430, changed2, -1, "mr.onno.aws.ui.activities.profile_manager.StateTestActivity.onCreate.<anonymous>.<anonymous> (StateTestActivity.kt:59)");
                    }
                    // Reads both live data fields from the same activity the lambda was created
                    // with.
                    this.activity.AppWindow(this.activity.getProfileLiveData(), this.activity.getTitleLiveData(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1620741018, changed3, -1, "mr.onno.aws.ui.activities.profile_manager.StateTestActivity.onCreate.<anonymous> (StateTestActivity.kt:58)");
                    }
                    // Key 1310153430 equals the trace key of kind 1, so the inner lambda is kept
                    // as that same group across recompositions.
                    ThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1310153430, true, new StateTestScreenLambda(this.activity, 1), composer3, 54), composer3, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping here also leaves the remembered inner lambda untouched.
                    composer3.skipToGroupEnd();
                }
                // Each branch returns Unit.INSTANCE, because Function2 must produce an Object.
                return Unit.INSTANCE;
        }
    }
}
