/*
 * Renders the filled back-arrow icon with no content description as a Compose content lambda. When
 * the composer reports nothing changed, the previous output is reused. Trace start and end events
 * wrap the draw only while tracing is active.
 */
package mr.onno.aws.ui.activities;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import app.compose.JavaCallsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class BackArrowLambda implements Function2 {
    /**
     * Single shared instance; ActivityComposables wraps it, so the class needs no per-use state.
     */
    public static final BackArrowLambda instance = new BackArrowLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping happens only when the low two bits of the changed mask equal 2 and the composer
        // allows it; for example changed = 6 gives 6 & 3 = 2, so the group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping() ) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-840794635, changed, -1,
                        "mr.onno.aws.ui.activities.ComposableSingletons$PreferenceActivityKt.lambda-6." +
                                "<anonymous>" +
                                " (PreferenceActivity.kt:343)");
            }
            JavaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

}
