package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton drawing the filled back arrow; key 1962947812 equals
 * StateTestComposables.StateTestBackIconLambda.
 */
public final class StateTestBackIconLambda implements P0.e {
    public static final StateTestBackIconLambda INSTANCE = new StateTestBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1962947812, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$StateTestActivityKt.lambda-1.<anonymous> (StateTestActivity.kt:161)");
            }
            // A null content description gives the icon no spoken label.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return E0.q_2.a;
    }
}
