/*
 * Draws the default delete icon with the description "Localized description" when Compose invokes
 * it. It skips the group when the changed flags and the composer allow. Trace events surround the
 * draw only while tracing is in progress.
 */
package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton drawing the delete icon; key 1609894231 equals
 * ProfileManagerComposableSingletons.ProfileDeleteIconLambda.
 */
public final class ProfileDeleteIconLambda implements Function2 {
    public static final ProfileDeleteIconLambda INSTANCE = new ProfileDeleteIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only if the low two bits of changed are 2 and the composer is skipping; changed 10
        // gives 10 & 3 = 2, so that case skips when getSkipping() is true.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1609894231, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-12.<anonymous> (ProfileManagerActivity.kt:321)");
            }
            JavaCallsKt.icon(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Localized description", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
