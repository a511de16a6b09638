/*
 * Restart callback that runs one NavTest composable again with the saved action and flags: kind 0
 * calls FriendList, and any other kind calls ProfilePage. Each call returns Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import mr.onno.aws.ui.activities.profile_manager.NavTest;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavTestRecomposeUpdater implements Function2 {
    public final Function0 action;
    public final int flags;
    public final int kind;
    public final NavTest navTest;

    public NavTestRecomposeUpdater(NavTest navTest, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.navTest = navTest;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Function0 action = this.action;
        NavTest navTest = this.navTest;
        int flags = this.flags;
        switch (this.kind) {
            case 0:
                // flags | 1 sets bit 0 before updateChangedFlags prepares the saved flags for the
                // restart; for example, flags 4 becomes 5.
                navTest.FriendList(action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                navTest.ProfilePage(action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
