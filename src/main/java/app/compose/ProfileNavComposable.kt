package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mr.onno.aws.ui.activities.profile_manager.NavTest

class ProfileNavComposable(private val navTest: NavTest, private val navController: NavHostController) :
        ComposableObject() {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Action 1 goes up one level. The remembered instance is replaced only when navController
        // changes.
        val navEvent = remember(navController) {
            NavAction(navController, 1)
        }
        navTest.FriendList(navEvent)
    }
}
