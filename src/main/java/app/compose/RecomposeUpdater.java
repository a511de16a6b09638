package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import mr.onno.aws.ui.activities.profile_manager.NavTest;
import mr.onno.aws.ui.activities.transfer.TransferActivity;

/**
 * Restart callback that calls a composable again with its saved flags. captured must have the type
 * that kind expects: NavTest for 0, P0.c for 1, TransferActivity otherwise. Any other type makes
 * the cast throw.
 */
public final class RecomposeUpdater implements P0.e {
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
        E0.q_2 unit = E0.q_2.a;
        switch (this.kind) {
            case 0:
                NavTest navTest = (NavTest) captured;
                int startIndex = NavTest.startIndex;
                // Bit 0 is set before updateChangedFlags so that the call made again is forced.
                // For example, saved flags 4 are passed on as 5.
                navTest.AppWindow(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                ProfileManagerComposables.appBar((P0.c) captured, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                TransferActivity transferActivity = (TransferActivity) captured;
                int defaultFlags = TransferActivity.DEFAULT_FLAGS;
                transferActivity.drawMainScreen(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
