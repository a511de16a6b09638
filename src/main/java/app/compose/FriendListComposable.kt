/*
 * Supplies the friend-list destination's content by giving navTest.FriendList a click action that
 * navigates up through navController.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mr.onno.aws.ui.activities.profile_manager.NavTest

class FriendListComposable(private val navTest: NavTest, private val navController: NavHostController) :
        NavDestinationContent() {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Keyed on navController, so recomposition reuses one NavAction and builds a new one only
        // for a different controller.
        val onNavigate = remember(navController) {
            NavAction(navController, 1)
        }
        navTest.FriendList(onNavigate)
    }
}
