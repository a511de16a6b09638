/*
 * Composable body that lays out the transfer list as a LazyColumn. Its item content is a
 * TransferListContent built from the record count state, the snapshot list of items and the
 * activity, and remembered across recompositions. The body skips when the low two bits of changed
 * are 2 and the composer may skip.
 */
package app.transfer.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import mr.onno.aws.ui.activities.transfer.TransferActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferListLambda implements Function2 {

    public final TransferActivity activity;
    public final SnapshotStateList items;
    public final MutableState recordCountState;

    /**
     * Arguments arrive as state, list, activity, which differs from the field order.
     */
    public TransferListLambda(MutableState recordCountState, SnapshotStateList items, TransferActivity activity) {
        this.activity = activity;
        this.items = items;
        this.recordCountState = recordCountState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1584856643, changed, -1, "mr.onno.aws.ui.activities.transfer.TransferActivity.MainScreen.<anonymous>.<anonymous> (TransferActivity.kt:138)");
            }
            composer.startReplaceGroup(1731508791);
            TransferActivity activity = this.activity;
            // Only the activity is checked for change. If items or recordCountState were swapped
            // while the activity stayed the same, the earlier TransferListContent, holding the old
            // ones, is kept. A new one is built on first composition or when the activity instance
            // changes.
            boolean changedInstance = composer.changedInstance(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                SnapshotStateList items = this.items;
                MutableState recordCountState = this.recordCountState;
                rememberedValue = new TransferListContent(recordCountState, items, activity);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, content, composer, 0, 255);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
