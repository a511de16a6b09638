/*
 * Function2 that captures an activity, a transfer id and changed flags. On each call it draws that
 * transfer's card again through drawLazyTransferCard, using the composer it is given.
 */
package app.transfer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import mr.onno.aws.ui.activities.transfer.TransferActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenLambda implements Function2 {

    public final TransferActivity activity;
    public final long transferId;
    public final int changedFlags;

    public MainScreenLambda(
            TransferActivity activity,
            long transferId,
            int changedFlags
    ) {
        this.activity = activity;
        this.transferId = transferId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only unboxed, so it must be an Integer, but its value is ignored;
        // the captured flags are used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // Sets bit 0 on the captured flags and normalises them with updateChangedFlags before
        // redrawing the same card.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        this.activity.drawLazyTransferCard(
                this.transferId, composer, updateChangedFlags
        );

        return Unit.INSTANCE;
    }
}
