package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable body taking a Composer and a $changed int; it hands AppBar a callback cached from the
 * coroutine scope held in scope.
 */
public final class ProfileAppBarLambda implements Function2 {
    public final CoroutineScope scope;

    public ProfileAppBarLambda(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p0 = (Composer) p1;
        int i = ((Number) p2).intValue();
        // Skips only when the low two $changed bits equal 2 and the composer allows skipping; any
        // other value runs the body.
        if ((i & 3) == 2 && p0.getSkipping()) {
            p0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2052088714, i, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous> (ProfileManagerActivity.kt:119)");
            }

            CoroutineScope scope = this.scope;
            Composer $this$cache$iv = p0;
            $this$cache$iv.startReplaceGroup(-1810908804);
            boolean old$iv$iv$iv = $this$cache$iv.changedInstance(scope);
            Object value$iv$iv$iv = $this$cache$iv.rememberedValue();

            // ListStateLambda is rebuilt only when a different scope instance arrives or
            // nothing is cached yet; otherwise the same instance is reused on every pass.
            if (old$iv$iv$iv || value$iv$iv$iv == Composer.Companion.getEmpty()) {
                value$iv$iv$iv = new ListStateLambda(scope, 0);
                $this$cache$iv.updateRememberedValue(value$iv$iv$iv);
            }
            Function1 content = (Function1) value$iv$iv$iv;
            $this$cache$iv.endReplaceGroup();

            ProfileManagerComposablesKt.AppBar(content, p0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
