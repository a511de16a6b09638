/*
 * Produces the scrollable body of the profile list. It remembers a LazyColumn content builder,
 * ProfileListItems, made from the coroutine scope, the snackbar host state, the profile list and
 * the DAO. It then emits a LazyColumn that runs that builder to declare its items.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import mr.onno.aws.services.Persistence;

public final class ProfileLazyListContent implements Function2 {
    public final Persistence.AccessProfileDao dao;
    public final CoroutineScope scope;
    public final SnapshotStateList profiles;
    public final SnackbarHostState snackbarHostState;

    public ProfileLazyListContent(CoroutineScope scope, SnackbarHostState snackbarHostState, SnapshotStateList profiles, Persistence.AccessProfileDao dao) {
        this.dao = dao;
        this.scope = scope;
        this.profiles = profiles;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1349791942, changed, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous>.<anonymous> (ProfileManagerActivity.kt:140)");
            }

            composer.startReplaceGroup(-1128569852);
            Persistence.AccessProfileDao dao = this.dao;
            boolean daoChanged = composer.changedInstance(dao);
            CoroutineScope scope = this.scope;
            // Only the DAO and the scope are remember keys; the host state and the list are read
            // from the fields only when the builder is created, so replacing just one of those two
            // keeps the previous builder.
            boolean keysChanged = daoChanged | composer.changedInstance(scope);
            Object rememberedValue = composer.rememberedValue();

            if (keysChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // Arguments follow this class's constructor order (scope, host state, list, DAO),
                // not the order of the fields.
                rememberedValue = new ProfileListItems(scope, this.snackbarHostState, this.profiles, dao);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;

            composer.endReplaceGroup();

            // The remembered builder is passed as the LazyColumn's item content; every other
            // layout argument is left null or false.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, content, composer, 0, 255);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
