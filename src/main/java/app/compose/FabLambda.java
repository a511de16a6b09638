package app.compose;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Floating action button body; its click handler captures the launcher and the Context current at
 * composition.
 */
public final class FabLambda implements Function2 {
    public final ManagedActivityResultLauncher launcher;

    public FabLambda(ManagedActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p0 = (Composer) p1;
        int i = ((Number) p2).intValue();
        if ((i & 3) == 2 && p0.getSkipping()) {
            p0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1735447257, i, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous> (ProfileManagerActivity.kt:127)");
            }

            Context localContext = p0.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            Composer $this$cache$iv = p0;
            $this$cache$iv.startReplaceGroup(-1810897610);
            ManagedActivityResultLauncher launcher = this.launcher;
            // The non-short-circuit | makes both changedInstance calls run on every pass; with ||
            // the second could be skipped and the remembered slots would fall out of step.
            boolean old$iv$iv$iv = $this$cache$iv.changedInstance(launcher) | $this$cache$iv.changedInstance(localContext);
            Object value$iv$iv$iv = $this$cache$iv.rememberedValue();

            if (old$iv$iv$iv || value$iv$iv$iv == Composer.Companion.getEmpty()) {
                value$iv$iv$iv = new ActionLambda(1, launcher, localContext);
                $this$cache$iv.updateRememberedValue(value$iv$iv$iv);
            }
            Function0 onClick = (Function0) value$iv$iv$iv;

            $this$cache$iv.endReplaceGroup();

            // $changed 48 marks the icon content, a shared singleton, as static.
            JavaCallsKt.floatingActionButton(onClick, (Function2) ProfileManagerComposableSingletons.ProfileAddIconLambda, p0, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
