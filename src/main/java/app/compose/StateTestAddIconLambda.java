/*
 * Draws the default add icon, described as "None", unless the changed flags and the composer allow
 * skipping the group. Its trace key -1996200420 equals the one StateTestComposables uses for
 * StateTestAddIconLambda.
 */
package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateTestAddIconLambda implements Function2 {
    public static final StateTestAddIconLambda INSTANCE = new StateTestAddIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when changed & 3 equals 2 and the composer is skipping; for example, changed
        // 3 gives 3, so the icon is drawn.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1996200420, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$StateTestActivityKt.lambda-3.<anonymous> (StateTestActivity.kt:171)");
            }
            JavaCallsKt.icon(AddKt.getAdd(Icons.INSTANCE.getDefault()), "None", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
