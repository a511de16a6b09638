/*
 * Builds a lazy list: one fixed header item, then one row per profile, each row keyed and typed
 * through small function objects over the same snapshot list. Scope, snackbar state and dao are
 * held only to hand them to the row content.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mainhandler.ArgumentInvoker
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.S3Profile
import mr.onno.aws.ui.activities.PreferenceCallback
import kotlinx.coroutines.CoroutineScope

class ProfileListItems(
    private val scope:CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val profiles:SnapshotStateList<S3Profile>,
    private val dao: Persistence.AccessProfileDao,
): Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // The header is its own item ahead of the profiles; the profile indices below still start
        // at 0.
        listScope.item(
            content = { ProfileManagerComposableSingletons.ListHeaderLambda(this, currentComposer, 0) },
        )

        // Cast below to (Int) -> Any. Generic types are erased, so the cast only checks that this
        // is a one-argument function; if it is not, ClassCastException is thrown when items is
        // called.
        val itemKey = ArgumentInvoker(1, PreferenceCallback(7), profiles)

        // The same list is passed twice, once for index lookup and once as the mutable state list.
        val profileItem = ProfileItemContent(
                profiles,
                dao,
                scope,
                profiles,
                snackbarHostState,
        )

        // The count is read when this builder runs, so rows follow the list's size at that moment.
        listScope.items(
                count = profiles.size,
                key = itemKey as (Int) -> Any,
                contentType = IndexAccessor(profiles, 0),
                itemContent = { index -> with(profileItem) { invoke(index) } },
        )
    }
}
