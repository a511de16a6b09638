package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless singleton whose key -221831762 equals
 * ProfileManagerComposables2.ProfileManagerContentLambda.
 */
public final class ProfileManagerContentLambda implements P0.e {
    public static final ProfileManagerContentLambda INSTANCE = new ProfileManagerContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-221831762, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-1.<anonymous> (ProfileManagerActivity.kt:93)");
            }
            // A new FakeAccessProfileDao is made on every run of the body, because nothing
            // remembers it.
            ProfileManagerComposables.profileListView(new FakeAccessProfileDao(), null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return E0.q_2.a;
    }
}
