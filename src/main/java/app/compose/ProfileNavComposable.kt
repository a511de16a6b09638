package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mr.onno.aws.ui.activities.profile_manager.NavTest

class ProfileNavComposable(private val navTest: NavTest, private val navController: NavHostController) :
        NavDestinationContent() {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Action 0 goes to the friend list. The remembered instance is replaced only when
        // navController changes.
        val onNavigate = remember(navController) {
            NavAction(navController, 0)
        }
        navTest.ProfilePage(onNavigate)
    }
}
