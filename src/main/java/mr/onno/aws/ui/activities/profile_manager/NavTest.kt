/*
 * Activity that shows a NavHost starting at the "profile" route, with its graph built by
 * NavHostLambda from this activity and its nav controller. FriendList and ProfilePage each wrap a
 * Scaffold around composables from app.compose and take an onNavigate callback that they pass on
 * to those pieces.
 */
package mr.onno.aws.ui.activities.profile_manager

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.FriendListTopBar
import app.compose.NavHostLambda
import app.compose.ProfilePageBody
import app.compose.NavTestComposables

public class NavTest : ComponentActivity() {

    @Composable
    public fun AppWindow() {
        val navController = rememberNavController()
        // keep the graph builder stable across recompositions
        val builder = remember(this, navController) { NavHostLambda(this, navController) }
        // The start destination "profile" must match a route the builder registers, or NavHost
        // fails when building the graph.
        NavHost(navController, "profile", builder = builder)
    }

    @Composable
    public fun FriendList(onNavigate: () -> Unit) {
        Scaffold(
            topBar = { FriendListTopBar(onNavigate, 1)(currentComposer, 0) },
            content = { NavTestComposables.FriendListBodyLambda(it, currentComposer, 0) },
        )
    }

    @Composable
    public fun ProfilePage(onNavigate: () -> Unit) {
        Scaffold(
            topBar = { NavTestComposables.EmptyTopBarLambda(currentComposer, 0) },
            content = ProfilePageBody(onNavigate),
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Content is set once per onCreate, so a recreated activity builds a fresh nav
            // controller and starts again at "profile".
            AppWindow()
        }
    }
}
