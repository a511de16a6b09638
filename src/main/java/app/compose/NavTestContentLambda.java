/*
 * Supplies two nested composable bodies for a NavTest screen. The outer body (any kind but 0)
 * applies AppTheme and passes it a remembered composable lambda. That lambda wraps a new instance
 * of this class with kind 0, whose body calls navTest.AppWindow. Both bodies use the same NavTest,
 * and each skips when nothing changed and the composer allows skipping.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import mr.onno.aws.ui.activities.profile_manager.NavTest;

import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavTestContentLambda implements Function2 {

    // 0: the screen content, otherwise: the theme wrapping it
    public final int kind;
    public final NavTest navTest;

    public NavTestContentLambda(NavTest navTest, int kind) {
        super();
        this.kind = kind;
        this.navTest = navTest;
    }


    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Read before the switch because both branches use the same skip test.
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1649946038, changed, -1, "mr.onno.aws.ui.activities.profile_manager.NavTest.onCreate.<anonymous>.<anonymous> (NavTest.kt:33)");
                    }
                    // AppWindow is called with 0 as its changed flags.
                    navTest.AppWindow(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1558622022, changed, -1, "mr.onno.aws.ui.activities.profile_manager.NavTest.onCreate.<anonymous> (NavTest.kt:32)");
                    }
                    // The key 1649946038 given to rememberComposableLambda matches the trace key
                    // of the kind 0 branch it wraps.
                    ThemeKt.AppTheme(
                            false,
                            false,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    1649946038,
                                    true,
                                    new NavTestContentLambda(navTest, 0),
                                    composer,
                                    54
                            ),
                            composer,
                            384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
