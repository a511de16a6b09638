/*
 * Draws the confirm button of a delete-profile dialog: a TextButton labelled by ConfirmLabelLambda
 * whose click runs an ActionLambda built from onConfirm and showDialog. The action is remembered
 * inside a replace group and is rebuilt only when onConfirm differs from the one seen last time.
 * The body is skipped when nothing changed and the composer allows skipping.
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

public final class ProfileDeleteButton implements Function2 {

    public final MutableState showDialog;
    public final Function0 onConfirm;

    public ProfileDeleteButton(
            final MutableState showDialog,
            final Function0 onConfirm
    ) {
        super();
        this.onConfirm = onConfirm;
        this.showDialog = showDialog;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1341056031, changed, -1,
                        "mr.onno.aws.ui.activities.profile_manager.ProfileDeleteAction.<anonymous> (ProfileManagerActivity.kt:342)"
                );
            }

            composer.startReplaceGroup(-1379757957);
            // changed stores onConfirm in the slot table and reports whether it differs from the
            // last composition, so a new callback always gets a fresh action; only onConfirm is
            // compared.
            boolean invalid = composer.changed(this.onConfirm);
            Object action = composer.rememberedValue();
            // The action is also created when the slot is still empty, on the first composition.
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new ActionLambda(
                        0,
                        this.onConfirm,
                        this.showDialog
                );
                composer.updateRememberedValue(action);
            }
            Function0 onClick = (Function0) action;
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
                    (Function3) ProfileManagerComposableSingletons.ConfirmLabelLambda,
                    composer,
                    805306368,
                    510
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
