/*
 * Re-runs one of five composables with arguments captured at construction, chosen by kind: the
 * preference app bar, the profile list, a profile delete action, the transfer app bar or a
 * transfer card. Each invoke receives the Composer and a changed value, checks only that this
 * value is a non-null Integer, builds the flags from the stored changed bits instead, and returns
 * Unit. The receiver and argument must match the types the chosen kind casts them to, or invoke
 * throws ClassCastException.
 */
package mr.onno.aws.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.transfer.TransferActivity;
import app.compose.ProfileManagerComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Selects the branch in invoke: kinds 0 to 3 each pick one composable, and any other value
     * falls through to the transfer card.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * Changed bits from the first call of the composable; invoke sets their lowest bit on every
     * run before passing them on.
     */
    public final int changed;

    public ComposeSwitchLambda(int changed, int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PreferenceActivity preferenceActivity = (PreferenceActivity) this.receiver;
                // Setting the lowest bit marks the call as forced in Compose's changed mask, so
                // the composable runs again instead of being skipped.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.argument;
                // The trailing 0 is the defaults mask, meaning the callback is passed explicitly
                // and no parameter falls back to its default.
                preferenceActivity.AppBar(callback, composer, updatedFlags, 0);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Persistence.AccessProfileDao dao = (Persistence.AccessProfileDao) this.receiver;
                Function0 onAction = (Function0) this.argument;
                ProfileManagerComposablesKt.ProfileListView(dao, onAction, composer2, updatedFlags2, 0);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String profileName = (String) this.receiver;
                Function0 onConfirmDelete = (Function0) this.argument;
                // ProfileDeleteAction and drawTransferCard take no defaults mask, so their calls
                // end with the flags.
                ProfileManagerComposablesKt.ProfileDeleteAction(profileName, onConfirmDelete, composer3, updatedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TransferActivity transferActivity = (TransferActivity) this.receiver;
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onNavigateBack = (Function0) this.argument;
                transferActivity.drawAppBar(onNavigateBack, composer4, updatedFlags4, 0);
                return unit;
            // Reached by kind 4 and also by any kind outside 0 to 4.
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TransferActivity activity = (TransferActivity) this.receiver;
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TransferTask task = (TransferTask) this.argument;
                activity.drawTransferCard(task, composer5, updatedFlags5);
                return unit;
        }
    }
}
