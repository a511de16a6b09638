package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton that draws the filled back arrow; its trace key 1902742195 equals that of
 * SharedComposables.BackIconButtonLambda.
 */
public final class NavTestBackIconLambda implements P0.e {
    public static final NavTestBackIconLambda INSTANCE = new NavTestBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1902742195, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$NavTestKt.lambda-4.<anonymous> (NavTest.kt:80)");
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
