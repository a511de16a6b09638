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

/**
 * One restart callback shared by five composables, chosen by kind. The types of receiver and
 * argument depend on kind, and a mismatch throws ClassCastException.
 */
public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final int changed;

    /**
     * Argument order differs from field order: the first int is the changed flags and the second
     * is kind.
     */
    public ComposeSwitchLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each case sets bit 0 of the captured flags so the re-run call is forced rather than
        // skipped.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PreferenceActivity composable = (PreferenceActivity) this.receiver;
                int i = PreferenceActivity.$stable;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 composableSlot = (Function1) this.argument;
                composable.AppBar(composableSlot, composer, iUpdateChangedFlags, 0);
                return unit;
            // Receiver must be the profile DAO.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Persistence.AccessProfileDao startTransferProgress = (Persistence.AccessProfileDao) this.receiver;
                Function0 composeConstructor2 = (Function0) this.argument;
                ProfileManagerComposablesKt.ProfileListView(startTransferProgress, composeConstructor2, composer2, iUpdateChangedFlags2, 0);
                return unit;
            // Receiver is the profile name string.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.receiver;
                Function0 composeConstructor3 = (Function0) this.argument;
                ProfileManagerComposablesKt.ProfileDeleteAction(str, composeConstructor3, composer3, iUpdateChangedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                TransferActivity composable2 = (TransferActivity) this.receiver;
                int i2 = TransferActivity.$stable;
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 composableSlot4 = (Function0) this.argument;
                composable2.drawAppBar(composableSlot4, composer4, iUpdateChangedFlags4, 0);
                return unit;
            // Any kind above 3 redraws the transfer card for the captured task.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                TransferActivity composable3 = (TransferActivity) this.receiver;
                int i3 = TransferActivity.$stable;
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TransferTask updateTransferTask = (TransferTask) this.argument;
                composable3.drawTransferCard(updateTransferTask, composer5, iUpdateChangedFlags5);
                return unit;
        }
    }
}
