/*
 * Defines two function objects used as callbacks: one registers the "profile" and "friendList"
 * destinations on a navigation graph, and the other refills an observable profile list from the
 * DAO when an activity result arrives.
 */
package app.compose

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.S3Profile
import mr.onno.aws.ui.activities.profile_manager.NavTest

class NavHostLambda(
    private val navTest: NavTest,
    private val controller: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder)  {
        // Each destination builds its composable from the shared NavTest and controller and runs
        // it with the back stack entry.
        builder.composable("profile") { ProfileNavComposable(navTest, controller)(it) }
        builder.composable("friendList") { FriendListComposable(navTest, controller)(it) }
    }
}

/**
 * Reloads the profile list from the DAO once an activity result arrives.
 */
class ProfileListRefresh(
    private val profiles: SnapshotStateList<S3Profile>,
    private val dao: Persistence.AccessProfileDao
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Clearing before adding replaces the old entries instead of appending duplicates; the
        // result code is never checked, so a cancelled result also reloads.
        profiles.clear()
        profiles.addAll(dao.getAllAccessProfiles())
    }
}
