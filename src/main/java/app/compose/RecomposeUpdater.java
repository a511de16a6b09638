/*
 * Restarts one of three composables with the saved flags, chosen by kind: NavTest.AppWindow,
 * ProfileManagerComposablesKt.AppBar with the captured Function1, or
 * TransferActivity.drawMainScreen. The changed argument is checked to be an Integer and otherwise
 * ignored. Every branch returns Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import mr.onno.aws.ui.activities.profile_manager.NavTest;
import mr.onno.aws.ui.activities.transfer.TransferActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls a composable again with its saved flags. captured must have the type
 * that kind expects: NavTest for 0, Function1 for 1, TransferActivity otherwise. Any other type makes
 * the cast throw.
 */
public final class RecomposeUpdater implements Function2 {
    public final Object captured;
    public final int flags;
    public final int kind;

    public RecomposeUpdater(Object captured, int flags, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.flags;
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                NavTest navTest = (NavTest) captured;
                // flags | 1 sets bit 0 before updateChangedFlags; for example, flags 0 becomes 1,
                // while flags 3 stays 3.
                navTest.AppWindow(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ProfileManagerComposablesKt.AppBar((Function1) captured, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Covers every kind other than 0 and 1, negative values included, so each of these
            // needs a TransferActivity in captured.
            default:
                TransferActivity transferActivity = (TransferActivity) captured;
                transferActivity.drawMainScreen(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
