/*
 * Draws the body of the profile list screen: a surface in the theme's surface colour, inset by the
 * given padding and filling the full height, that holds the lazy profile list. The scope, snackbar
 * host, profile list and dao are kept for the object's lifetime and passed unchanged to
 * ProfileLazyListContent each time it composes.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.S3Profile

class ProfileListSurface(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val snapshotProfiles: SnapshotStateList<S3Profile>,
    private val dao: Persistence.AccessProfileDao,
) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Surface(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxHeight(1f),
            color = MaterialTheme.colorScheme.surface,
        ) {
            // The content is built from the held values and invoked directly with the current
            // composer, so it composes as a child of this surface.
            ProfileLazyListContent(scope, snackbarHostState, snapshotProfiles, dao)(currentComposer, 0)
        }
    }
}
