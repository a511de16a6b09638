/*
 * Composable bodies for the transfer screen's top bar. Kind 0 shows the "Manage Transfers" title
 * text. Other kinds show an IconButton whose content is the shared back-arrow lambda and whose
 * click runs a FinishActivityAction for the current Activity. The two static instances are what
 * TransferComposableSingletons wraps as titleLambda and navigationIconLambda.
 */
package app.transfer.ui;

import android.app.Activity;

import androidx.compose.material3.IconButtonKt;
import app.compose.JavaCallsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import mr.onno.aws.ui.activities.FinishActivityAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransferBarLambda implements Function2 {

    public static final TransferBarLambda MANAGE_TRANSFERS_TITLE = new TransferBarLambda(0);
    public static final TransferBarLambda NAVIGATION_ICON = new TransferBarLambda(1);

    // 0 draws the title, any other kind draws the navigation icon button
    public final int kind;

    public TransferBarLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Skips when the low two bits of changed are 2 and the composer may skip; trace
                // calls run only while tracing is on.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-892107255, changed, -1, "mr.onno.aws.ui.activities.transfer.ComposableSingletons$TransferActivityKt.lambda-1.<anonymous> (TransferActivity.kt:109)");
                    }
                    JavaCallsKt.text("Manage Transfers", null, composer, 6);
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
                        ComposerKt.traceEventStart(-1840159221, changed, -1, "mr.onno.aws.ui.activities.transfer.ComposableSingletons$TransferActivityKt.lambda-3.<anonymous> (TransferActivity.kt:111)");
                    }
                    // The LocalContext value is used only if it is an Activity. Any other context
                    // leaves activity null, and that null is what FinishActivityAction receives.
                    Object localContext = composer.consume(
                            AndroidCompositionLocals_androidKt.getLocalContext());
                    Activity activity = null;
                    if (localContext instanceof Activity) {
                        activity = (Activity) localContext;
                    }
                    // This replace group brackets the remembered click action and is closed by
                    // endReplaceGroup before IconButton is called.
                    composer.startReplaceGroup(1511428964);
                    // A new FinishActivityAction is made only when the activity instance differs
                    // from the last composition's, or when nothing is remembered yet. Otherwise
                    // the stored one is reused, so IconButton sees the same onClick object.
                    boolean changedInstance = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FinishActivityAction(activity, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) TransferComposableSingletons.backIconLambda, composer, 196608, 30);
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
