package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton drawing the add icon; key 1290749157 equals
 * ProfileManagerComposables2.ProfileAddIconLambda.
 */
public final class ProfileAddIconLambda implements P0.e {
    public static final ProfileAddIconLambda INSTANCE = new ProfileAddIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1290749157, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-2.<anonymous> (ProfileManagerActivity.kt:132)");
            }
            // The literal text "None" is the spoken label. That is not the same as passing null.
            IconKt.Icon_ww6aTOc(AddKt.getAdd(Icons.INSTANCE.getDefault()), "None", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return E0.q_2.a;
    }
}
