/*
 * Draws an app bar through AppBar as a composable body. It remembers a callback built from the
 * captured coroutine scope in its own replace group, so the same callback survives recompositions
 * while the scope instance stays the same.
 */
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
            p0.startReplaceGroup(-1810908804);
            // changedInstance compares by identity, so an equal but distinct scope object still
            // counts as changed.
            boolean scopeChanged = p0.changedInstance(scope);
            Object rememberedValue = p0.rememberedValue();

            // ListStateLambda is rebuilt only when a different scope instance arrives or
            // nothing is cached yet; otherwise the same instance is reused on every pass.
            if (scopeChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ListStateLambda(scope, 0);
                p0.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            // Closes the group opened above before AppBar is composed, so the remembered slot
            // keeps a fixed position inside that group.
            p0.endReplaceGroup();

            ProfileManagerComposablesKt.AppBar(content, p0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both paths, because Function2 must produce an Object.
        return Unit.INSTANCE;
    }
}
