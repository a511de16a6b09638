/*
 * Supplies the snackbar host slot for the profile list screen. When composed, it emits a
 * SnackbarHost bound to the captured SnackbarHostState, so snackbars shown through that state
 * appear here.
 */
package app.compose;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda implements Function2 {
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostLambda(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When nothing has changed and the composer may skip, the host from the last composition
        // is left as it is.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1904591032, changed, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous> (ProfileManagerActivity.kt:125)");
            }
            SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
