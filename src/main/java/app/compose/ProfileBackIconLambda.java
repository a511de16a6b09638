/*
 * Draws the filled back arrow, with no content description, each time Compose runs it with changed
 * flags that are not skippable. Otherwise it jumps to the end of its group. Trace events are sent
 * around the draw only while tracing is in progress.
 */
package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton drawing the filled back arrow; key -1500121953 equals
 * ProfileManagerComposableSingletons.ProfileBackIconLambda.
 */
public final class ProfileBackIconLambda implements Function2 {
    public static final ProfileBackIconLambda INSTANCE = new ProfileBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Even when changed & 3 equals 2, as with changed 2, the icon is still drawn if
        // composer.getSkipping() returns false; both conditions are needed to skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1500121953, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-6.<anonymous> (ProfileManagerActivity.kt:191)");
            }
            JavaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Jumping to the group end leaves the composition of this icon as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
