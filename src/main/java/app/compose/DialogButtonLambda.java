/*
 * Holds two composable bodies that read one MutableState. Kind 0 draws a TextButton labelled by
 * CancelLabelLambda whose click sets the state to false. Any other kind shows the state's number
 * as a "Total Transfers" line. Both skip their work when nothing changed and the composer allows
 * skipping.
 */
package app.compose;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two unrelated bodies share this class, selected by kind.
 */
public final class DialogButtonLambda implements Function2 {

    // 0: dismiss button of the delete dialog, otherwise: total transfers text
    public final int kind;
    /**
     * A Boolean flag for kind 0 and a Number count for other kinds.
     */
    public final MutableState state;

    public DialogButtonLambda(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0: {
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(105524835, changed, -1,
                                "mr.onno.aws.ui.activities.profile_manager.ProfileDeleteAction.<anonymous> (ProfileManagerActivity.kt:352)"
                        );
                    }

                    composer.startReplaceGroup(-1379747727);
                    // No key is compared, so the action built on the first composition is reused
                    // on every later one.
                    Object action = composer.rememberedValue();
                    if (action == Composer.Companion.getEmpty()) {
                        // Kind 2 reaches SetBooleanStateAction's default branch, which sets the
                        // state to false.
                        action = new SetBooleanStateAction(
                                this.state,
                                2
                        );
                        composer.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    // Ends the group opened around the remembered slot, so the slot layout is the
                    // same on each recomposition.
                    composer.endReplaceGroup();

                    ButtonKt.TextButton(
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            (Function3) ProfileManagerComposableSingletons.CancelLabelLambda,
                            composer,
                            805306374,
                            510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }

            default: {
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1674621548, changed, -1, "mr.onno.aws.ui.activities.transfer.TransferActivity.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransferActivity.kt:141)");
                    }

                    // The value is read during composition, so this text recomposes when the count
                    // changes; a count of 3 shows "Total Transfers: 3".
                    JavaCallsKt.text(
                            "Total Transfers: " + ((Number) this.state.getValue()).intValue(),
                            null,
                            composer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }

        }

        return Unit.INSTANCE;
    }
}
