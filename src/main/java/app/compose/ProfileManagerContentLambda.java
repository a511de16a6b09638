/*
 * Composes ProfileListView backed by a new FakeAccessProfileDao each time its body runs. When the
 * changed flags and the composer allow, it skips the group instead. Trace events wrap the call
 * only while tracing is in progress.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton whose key -221831762 equals
 * ProfileManagerComposableSingletons.ProfileManagerContentLambda.
 */
public final class ProfileManagerContentLambda implements Function2 {
    public static final ProfileManagerContentLambda INSTANCE = new ProfileManagerContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // For example, changed 5 gives 5 & 3 = 1, which is not 2, so the list is composed whatever
        // getSkipping() returns.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-221831762, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-1.<anonymous> (ProfileManagerActivity.kt:93)");
            }
            // A fresh FakeAccessProfileDao is built on every run of this body; none is kept
            // between runs.
            ProfileManagerComposablesKt.ProfileListView(new FakeAccessProfileDao(), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
