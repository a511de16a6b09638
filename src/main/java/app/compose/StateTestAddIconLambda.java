package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton drawing the add icon; key -1996200420 equals
 * StateTestComposables.StateTestAddIconLambda.
 */
public final class StateTestAddIconLambda implements P0.e {
    public static final StateTestAddIconLambda INSTANCE = new StateTestAddIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1996200420, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$StateTestActivityKt.lambda-3.<anonymous> (StateTestActivity.kt:171)");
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
