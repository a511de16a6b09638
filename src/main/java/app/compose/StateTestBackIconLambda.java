/*
 * Draws the filled back arrow, with no content description, unless the changed flags and the
 * composer allow skipping the group. Its trace key 1962947812 equals the one StateTestComposables
 * uses for StateTestBackIconLambda.
 */
package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateTestBackIconLambda implements Function2 {
    public static final StateTestBackIconLambda INSTANCE = new StateTestBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // For example, changed 2 gives 2 & 3 = 2, so the body is skipped only if
        // composer.getSkipping() is also true.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1962947812, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$StateTestActivityKt.lambda-1.<anonymous> (StateTestActivity.kt:161)");
            }
            JavaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
