package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton drawing the delete icon; key 1609894231 equals
 * ProfileManagerComposables2.ProfileDeleteIconLambda.
 */
public final class ProfileDeleteIconLambda implements P0.e {
    public static final ProfileDeleteIconLambda INSTANCE = new ProfileDeleteIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1609894231, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-12.<anonymous> (ProfileManagerActivity.kt:321)");
            }
            // The literal text "Localized description" becomes the spoken label.
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Localized description", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return E0.q_2.a;
    }
}
