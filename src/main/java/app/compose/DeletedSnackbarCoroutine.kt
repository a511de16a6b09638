/*
 * Suspends to show a snackbar saying the profile was deleted and returns once it is dismissed; the
 * scope parameter is never used.
 */
package app.compose

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import mr.onno.aws.services.S3Profile

class DeletedSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val profile: S3Profile,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
                profile.profileName.toString()+
                        " has been deleted"
        )
    }
}
