/*
 * Composable bodies for the transfer screen, chosen by kind and each bound to one
 * TransferActivity. The default kind wraps everything in AppTheme and hands it a remembered kind 1
 * lambda, which draws the main screen; kind 0 draws the app bar. Each kind skips its body when the
 * low two bits of changed are 2 and the composer may skip. Each brackets its work with trace calls
 * only while tracing is on.
 */
package app.transfer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ThemeKt;
import mr.onno.aws.ui.activities.transfer.TransferActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferActivityLambda implements Function2 {

    /**
     * Every kind needs this: each draw call uses it, and the nested kind 1 lambda is built from
     * it.
     */
    public final TransferActivity activity;
    // 0 draws the app bar, 1 the main screen, any other kind the themed root
    public final int kind;

    public TransferActivityLambda(TransferActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1095345299, changed, -1, "mr.onno.aws.ui.activities.transfer.TransferActivity.MainScreen.<anonymous> (TransferActivity.kt:136)");
                    }
                    activity.drawAppBar(null, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(172293098, changed, -1, "mr.onno.aws.ui.activities.transfer.TransferActivity.onCreate.<anonymous>.<anonymous> (TransferActivity.kt:71)");
                    }
                    // Kind 1 is the content handed to the theme by the default branch.
                    activity.drawMainScreen(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1664671834, changed, -1, "mr.onno.aws.ui.activities.transfer.TransferActivity.onCreate.<anonymous> (TransferActivity.kt:70)");
                    }
                    // The theme's content is a composable lambda remembered under the same key as
                    // kind 1's trace key. It is built from a new kind 1 TransferActivityLambda for
                    // the same activity.
                    ThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(172293098, true, new TransferActivityLambda(activity, 1), composer, 54), composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
