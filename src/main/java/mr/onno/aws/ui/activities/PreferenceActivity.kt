package mr.onno.aws.ui.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.store.KeyValueStore

/**
 * Hosts the preference screens in Compose; onCreate hands the whole UI to
 * PreferenceActivityContent.
 */
class PreferenceActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppBar(callback: (Any?) -> Any? = remember { PreferenceCallback(2) }) {
        TopAppBar(
            title = {

            },
            navigationIcon = {

            },
            actions = {

            }
        )
    }

    /**
     * Each state below is seeded once, on first composition, because remember has no keys. A later
     * change to settings does not reset what the screen shows.
     */
    @Composable
    fun AppScreen(
        onFirstSettingChange: (Any?) -> Any?,
        onSecondSettingChange: (Any?) -> Any?,
        onThirdSettingChange: (Any?) -> Any?,
        onFourthSettingChange: (Any?) -> Any?,
        onExtraToggleChange: (Any?) -> Any? = remember { PreferenceCallback(0) },
        onFirstExtraNumberChange: (Any?) -> Any? = remember { PreferenceCallback(1) },
        onSecondExtraNumberChange: (Any?) -> Any? = remember { PreferenceCallback(1) },
        settings: KeyValueStore,
        isPro: Boolean,
    ) {
        val firstToggleState = remember {
            mutableStateOf(settings.firstSwitch)
        }
        val firstNumberState = remember {
            // Numbers are held as text so the field can show exactly what was typed. StateCallback
            // parses the text back and writes the normalised form.
            mutableStateOf(settings.firstValue.toString())
        }
        val secondNumberState = remember {
            mutableStateOf(settings.secondValue.toString())
        }
        val secondToggleState = remember {
            mutableStateOf(settings.secondSwitch)
        }
        // The extra states start from fixed values (true, "100", "10") rather than from settings.
        val extraToggleState = remember {
            mutableStateOf(true)
        }
        val firstExtraNumberState = remember {
            mutableStateOf(100.toString())
        }
        val secondExtraNumberState = remember {
            mutableStateOf(10.toString())
        }
        Scaffold(
            topBar = {
                AppBar()
            },
            content = { padding ->
                Box(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background),
                ) {
                    // Arguments are positional and several share a type: each callback goes with the
                    // state it saves, wrapped in a StateCallback of the callback's action.
                    PreferenceScreenContent(
                        this@PreferenceActivity, isPro, StateCallback(onFourthSettingChange, secondNumberState, 6), StateCallback(onThirdSettingChange, firstNumberState, 5),
                        StateCallback(onFirstSettingChange, firstToggleState, 3), firstToggleState, secondNumberState, firstNumberState,
                        StateCallback(onSecondSettingChange, secondToggleState, 4), secondToggleState, StateCallback(onFirstExtraNumberChange, firstExtraNumberState, 1), StateCallback(onExtraToggleChange, extraToggleState, 0),
                        extraToggleState, firstExtraNumberState, StateCallback(onSecondExtraNumberChange, secondExtraNumberState, 1), secondExtraNumberState
                    )
                }
            }
        )
    }

    @Composable
    fun PrefTitle(text: String, isPro: Boolean) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.padding(0.dp, 10.dp),
                text = text,
                color = Color(0xFFFF6600)
            )
            // The PRO badge appears only for users without pro, next to the orange title.
            if (!isPro) {
                Text(
                    modifier = Modifier
                        .padding(5.dp, 0.dp)
                        .background(Color(0xFFFF6600)),
                    text = "PRO",
                    color = Color.White
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PreferenceContentLambda(this, 2)(currentComposer, 0)
        }
        return
    }
}
