/*
 * Runs one of three actions, chosen by the integer code, when called with no arguments. Code 0
 * goes to the "friendList" route, code 1 navigates up, and any other code adds a randomly named
 * profile to a StateTestActivity. The target is cast anew for each code, so a caller must pass a
 * NavHostController for 0 and 1 and a StateTestActivity otherwise, or the cast throws
 * ClassCastException.
 */
package app.compose

import android.util.Log
import androidx.navigation.NavHostController
import kotlin.random.Random
import mr.onno.aws.ui.activities.profile_manager.StateTestActivity

class NavAction(private val target: Any?, private val action : Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> (target as NavHostController).navigate("friendList")
            1 -> (target as NavHostController).navigateUp()
            else -> {
                with(Random) {
                    // nextInt(100, 200) yields 100 to 199, so names run from "New Profile! 100" to
                    // "New Profile! 199" and can repeat.
                    val profileName = "New Profile! ${nextInt(100, 200)}"
                    (target as StateTestActivity).apply {
                        val namedItem = NamedItem().apply {
                            name = profileName
                        }
                        Log.e("ProfileManagerActivity", "New Profile Added @${System.currentTimeMillis()}")
                        // A new list, so that the LiveData's observers see a changed value.
                        val currentList = ArrayList(profileLiveData.value ?: mutableListOf<NamedItem>())
                        currentList.add(namedItem)
                        profileLiveData.value = currentList
                        Log.e("ProfileManagerActivity", "Existing Size: ${currentList.size}")
                        val state = profileState
                        // Unlike the LiveData above, this adds to the existing list object and
                        // assigns that same object back.
                        state.value = state.value
                                .apply { add(namedItem) }
                        // nextInt(10, 20) yields 10 to 19, so the title becomes, for example,
                        // "Hello! 14".
                        titleLiveData.postValue("Hello! ${nextInt(10, 20)}")
                    }
                }
            }
        }
    }
}
