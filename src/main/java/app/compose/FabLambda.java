/*
 * Supplies the floating action button content for the profile list screen. On composition it reads
 * the local Context, remembers a click action built from the result launcher and that context, and
 * passes the action to a floating action button with the shared add icon. The action is rebuilt
 * only when the launcher or the context instance changes.
 */
package app.compose;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabLambda implements Function2 {
    public final ManagedActivityResultLauncher launcher;

    public FabLambda(ManagedActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1735447257, changed, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous> (ProfileManagerActivity.kt:127)");
            }

            Context localContext = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            composer.startReplaceGroup(-1810897610);
            ManagedActivityResultLauncher launcher = this.launcher;
            // The non-short-circuit | makes both changedInstance calls run every time; each one
            // reads and updates a composer slot, so skipping the second call would shift the slots
            // read on the next composition.
            boolean inputsChanged = composer.changedInstance(launcher) | composer.changedInstance(localContext);
            Object rememberedValue = composer.rememberedValue();

            if (inputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // On first composition the slot holds Empty, which forces the action to be created
                // even though no input has changed.
                rememberedValue = new ActionLambda(1, launcher, localContext);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;

            composer.endReplaceGroup();

            // $changed 48 marks the icon content, a shared singleton, as static.
            JavaCallsKt.floatingActionButton(onClick, (Function2) ProfileManagerComposableSingletons.ProfileAddIconLambda, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
