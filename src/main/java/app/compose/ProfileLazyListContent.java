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

/**
 * Body of the profile list: builds the LazyColumn content once and caches it across
 * recompositions.
 */
public final class ProfileLazyListContent implements Function2 {
    public final Persistence.AccessProfileDao dao;
    public final CoroutineScope scope;
    public final SnapshotStateList profiles;
    public final SnackbarHostState snackbarHostState;

    /**
     * Argument order is scope, snackbarHostState, profiles, dao, which differs from the field
     * order.
     */
    public ProfileLazyListContent(CoroutineScope scope, SnackbarHostState snackbarHostState, SnapshotStateList profiles, Persistence.AccessProfileDao dao) {
        this.dao = dao;
        this.scope = scope;
        this.profiles = profiles;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p0 = (Composer) p1;
        int i = ((Number) p2).intValue();
        if ((i & 3) == 2 && p0.getSkipping()) {
            p0.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1349791942, i, -1, "example.app.aws.ui.activities.profile_manager.ProfileListView.<anonymous>.<anonymous> (ProfileManagerActivity.kt:140)");
            }

            Composer $this$cache$iv = p0;
            $this$cache$iv.startReplaceGroup(-1128569852);
            Persistence.AccessProfileDao dao = this.dao;
            boolean old$iv$iv = $this$cache$iv.changedInstance(dao);
            CoroutineScope scope = this.scope;
            boolean old$iv$iv2 = old$iv$iv | $this$cache$iv.changedInstance(scope);
            Object value$iv$iv = $this$cache$iv.rememberedValue();

            // Only dao and scope key the cache. A new profiles list or snackbarHostState on its
            // own keeps the content lambda built with the earlier ones.
            if (old$iv$iv2 || value$iv$iv == Composer.Companion.getEmpty()) {
                SnapshotStateList profileList = this.profiles;
                SnackbarHostState snackbarHostState = this.snackbarHostState;
                value$iv$iv = new ProfileListItems(scope, snackbarHostState, profileList, dao);
                $this$cache$iv.updateRememberedValue(value$iv$iv);
            }
            Function1 content = (Function1) value$iv$iv;

            $this$cache$iv.endReplaceGroup();

            // Mask 255 leaves the first eight parameters at their defaults; content is the only
            // argument supplied.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, content, p0, 0, 255);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
