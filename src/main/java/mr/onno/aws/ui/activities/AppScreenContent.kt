/*
 * Implements a composable function of PaddingValues, so an instance can be passed wherever a
 * scaffold expects its content lambda. Invoking it pads a Surface by the scaffold's insets and
 * renders the preference content for activity inside it.
 */
package mr.onno.aws.ui.activities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Scaffold body of the preference screen: applies the scaffold padding and
 * hosts the screen content in a Surface.
 */
public class AppScreenContent(
    val activity: PreferenceActivity,
    val isLoading: Boolean,
    val onSettingsClick: (Any?) -> Unit,
    val onProfileClick: (Any?) -> Unit,
    val onAboutClick: (Any?) -> Unit,
    val isMenuOpen: MutableState<Boolean>,
    val isDialogVisible: MutableState<Boolean>,
    val selectedProfile: MutableState<Any?>,
    val onDeleteClick: (Any?) -> Unit,
    val searchQuery: MutableState<String>,
    val onRefreshClick: (Any?) -> Unit,
    val onSaveClick: (Any?) -> Unit,
    val errorMessage: MutableState<String?>,
    val progress: MutableState<Float>,
    val onItemClick: (Any?) -> Unit,
    val isBusy: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    /**
     * Each invocation builds a new PreferenceContentLambda for activity and calls it with the
     * current composer and 0.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The surface hosts the settings screen, PreferenceContentLambda's kind 1.
        Surface(
            modifier = Modifier.padding(paddingValues),
            content = { PreferenceContentLambda(activity, 1)(currentComposer, 0) },
        )
    }
}
