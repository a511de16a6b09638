/*
 * Composable body that draws the filled back-arrow icon with a null content description, kept as
 * one shared instance. TransferComposableSingletons wraps it as backIconLambda, which
 * TransferBarLambda passes as the navigation IconButton's content.
 */
package app.transfer.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import app.compose.JavaCallsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the earlier output. Trace calls are made
        // only while tracing is on, in matched start and end pairs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1130699736, changed, -1, "mr.onno.aws.ui.activities.transfer.ComposableSingletons$TransferActivityKt.lambda-2.<anonymous> (TransferActivity.kt:113)");
            }
            JavaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), null, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
