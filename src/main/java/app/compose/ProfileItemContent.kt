package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.S3Profile

/**
 * Rows are looked up in profiles by index, while snapshotProfiles is passed on to the row, so callers
 * pass the same list for both.
 */
class ProfileItemContent(
    val profiles:List<S3Profile>,
    val dao: Persistence.AccessProfileDao,
    val scope: CoroutineScope,
    private val snapshotProfiles:SnapshotStateList<S3Profile>,
    private val snackbarHostState: SnackbarHostState,
    ) {

    @Composable
    operator fun LazyItemScope.invoke(index:Int) {
        // The index must lie within profiles, or this lookup throws.
        val profile = profiles[index]

        Surface(
                modifier = Modifier
                        .padding(4.dp),
                shadowElevation = 10.dp,
        ) {
            ProfileRowItem(
                this@invoke,
                profile,
                dao,
                scope,
                snapshotProfiles,
                snackbarHostState,

                )(currentComposer, 0)
        }
    }
}
