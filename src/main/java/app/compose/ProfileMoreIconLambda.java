/*
 * Draws the filled vertical more icon, described as "More Options", when Compose invokes it with a
 * Composer and the changed flags. It skips the group when those flags and the composer allow.
 * Trace events surround the draw only while tracing is in progress.
 */
package app.compose;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton drawing the vertical more icon; key 591456968 equals
 * ProfileManagerComposableSingletons.ProfileMoreIconLambda.
 */
public final class ProfileMoreIconLambda implements Function2 {
    public static final ProfileMoreIconLambda INSTANCE = new ProfileMoreIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The skip path needs both changed & 3 == 2 and a skipping composer; changed 14 gives 14 &
        // 3 = 2 and skips only if getSkipping() is true.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(591456968, changed, -1, "mr.onno.aws.ui.activities.profile_manager.ComposableSingletons$ProfileManagerActivityKt.lambda-9.<anonymous> (ProfileManagerActivity.kt:211)");
            }
            JavaCallsKt.icon(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "More Options", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
