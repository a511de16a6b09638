/*
 * Supplies the composable bodies of a test screen's top app bar. An instance with a non-zero kind
 * draws a TopAppBar whose title slot is a remembered kind-0 instance sharing the same State. The
 * kind-0 instance renders "Hello: " followed by the state's current value. Both branches follow
 * one pattern: read the change flags, skip when the composer allows it, and otherwise run the body
 * between optional trace start and end calls. The title reads stateText.getValue inside its own
 * body, so a change to the state only needs the title to run again, not the whole bar.
 */
package app.compose;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mr.onno.aws.ui.activities.profile_manager.StateTestActivity;

/**
 * Two bodies in one class: kind 0 draws the title text, and any other kind draws the TopAppBar
 * that hosts it.
 */
public final class StateTestTopBarLambda implements Function2 {
    /**
     * Selects the body that invoke runs: 0 for the title text, any other value for the app bar
     * around it.
     */
    public final int kind;
    /**
     * Shared by the bar and the title it creates; only the kind-0 body reads its value.
     */
    public final State stateText;

    public StateTestTopBarLambda(State stateText, int kind) {
        this.kind = kind;
        this.stateText = stateText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        State stateText = this.stateText;

        // Only 0 is matched; every other kind value takes the default branch.
        switch (kind) {
            case 0: { // app bar title
                Composer composer = (Composer) composerArg;
                // Holds the caller's change flags. Only the low two bits are tested here; the rest
                // pass through to the trace call.
                int changed = ((Number) changedArg).intValue();
                // Runs the body unless the low two changed bits equal 2 and the composer allows
                // skipping.
                if (((changed & 0b0011) != 0b0010) || !composer.getSkipping()) {
                    // The start and end trace events are each gated by the same check, so an event
                    // is emitted only while tracing is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1149784837, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.StateTestActivity.AppWindow.<anonymous>.<anonymous> (StateTestActivity.kt:157)");
                    }

                    // stateText must hold a String; a value of any other type fails the cast here.
                    JavaCallsKt.text("Hello: " + (String) stateText.getValue(), null, composer, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reuses the previous output. Skipping must jump past the whole group so the
                    // composer stays aligned with the groups it recorded before.
                    composer.skipToGroupEnd();
                }
                // Function2 must return an object, so the Kotlin Unit singleton stands for "no
                // result".
                return Unit.INSTANCE;
            }

            default: { // top app bar of the window
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same skip rule as the title body: the body runs unless the low two flag bits are
                // 2 and the composer is skipping.
                if (((changed & 0b0011) != 0b0010) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-843339199, changed, -1,
                                "example.app.aws.ui.activities.profile_manager.StateTestActivity.AppWindow.<anonymous> (StateTestActivity.kt:156)");
                    }

                    // The title is a new kind-0 instance over the same stateText. Key 1149784837
                    // is fixed, so each pass finds the same remembered lambda. Mask 122 means only
                    // the first and third arguments are supplied.
                    AppBarKt.TopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(1149784837, true,
                            new StateTestTopBarLambda(stateText, 0), composer, 54), null,
                            (Function2) StateTestComposables.StateTestBackButtonLambda, null, null, null, null, composer, 390, 122);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skips the bar's group, so the remembered title lambda is neither created nor
                    // looked up on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
