/*
 * Draws the default add icon, described as "None", when Compose invokes it with a Composer and the
 * changed flags. It skips the group when those flags and the composer allow. Trace events wrap the
 * draw only while tracing is in progress.
 */
package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton drawing the add icon; key 1290749157 equals
 * ProfileManagerComposableSingletons.ProfileAddIconLambda.
 */
public final class ProfileAddIconLambda implements Function2 {
    public static final ProfileAddIconLambda INSTANCE = new ProfileAddIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping needs both the low two bits of changed to equal 2 and composer.getSkipping() to
        // be true; changed 1 gives 1 & 3 = 1, so the icon is drawn.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1290749157, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-2.<anonymous> (ProfileManagerActivity.kt:132)");
            }
            JavaCallsKt.icon(AddKt.getAdd(Icons.INSTANCE.getDefault()), "None", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
