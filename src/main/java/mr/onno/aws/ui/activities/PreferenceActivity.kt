/*
 * Builds the preference screen in Jetpack Compose. AppScreen holds one MutableState per setting,
 * seeded from a KeyValueStore or from fixed values, and passes each state to
 * PreferenceScreenContent. Each state goes in together with a StateCallback that writes edits back
 * into that state and forwards them to the matching callback. AppBar fills the Scaffold's top bar,
 * and PrefTitle draws a section heading that gains a PRO badge when isPro is false.
 */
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
 * PreferenceContentLambda.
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
     * The three defaulted callbacks are PreferenceCallback instances with actions 0, 1 and 1.
     * Action 0 expects a Boolean, which matches the toggle, and action 1 expects an Int, which
     * matches the two numeric fields.
     */
    @Composable
    fun AppScreen(
        onBandwidthLimitToggle: (Any?) -> Any?,
        onObjectListCacheToggle: (Any?) -> Any?,
        onUploadLimitChange: (Any?) -> Any?,
        onDownloadLimitChange: (Any?) -> Any?,
        onUploadSizeLimitToggle: (Any?) -> Any? = remember { PreferenceCallback(0) },
        onUploadSizeLimitChange: (Any?) -> Any? = remember { PreferenceCallback(1) },
        onSimultaneousTransfersChange: (Any?) -> Any? = remember { PreferenceCallback(1) },
        settings: KeyValueStore,
        isPro: Boolean,
    ) {
        // Each value sits in remember, so edits survive recomposition and the store is read only
        // on the first composition of AppScreen.
        val bandwidthLimitEnabled = remember {
            mutableStateOf(settings.firstSwitch)
        }
        // Numbers are held as strings because StateCallback receives edits for numeric fields as
        // text and writes text back.
        val uploadLimit = remember {
            mutableStateOf(settings.firstValue.toString())
        }
        val downloadLimit = remember {
            mutableStateOf(settings.secondValue.toString())
        }
        val objectListCacheEnabled = remember {
            mutableStateOf(settings.secondSwitch)
        }
        // The last three settings are not read from the store. They start as enabled, "100" and
        // "10" on every first composition.
        val uploadSizeLimitEnabled = remember {
            mutableStateOf(true)
        }
        val uploadSizeLimit = remember {
            mutableStateOf(100.toString())
        }
        val simultaneousTransfers = remember {
            mutableStateOf(10.toString())
        }
        // The content Box applies the Scaffold's padding so the preferences are laid out below the
        // top bar instead of underneath it.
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
                        this@PreferenceActivity, isPro, StateCallback(onDownloadLimitChange, downloadLimit, 6), StateCallback(onUploadLimitChange, uploadLimit, 5),
                        StateCallback(onBandwidthLimitToggle, bandwidthLimitEnabled, 3), bandwidthLimitEnabled, downloadLimit, uploadLimit,
                        StateCallback(onObjectListCacheToggle, objectListCacheEnabled, 4), objectListCacheEnabled, StateCallback(onUploadSizeLimitChange, uploadSizeLimit, 1), StateCallback(onUploadSizeLimitToggle, uploadSizeLimitEnabled, 0),
                        uploadSizeLimitEnabled, uploadSizeLimit, StateCallback(onSimultaneousTransfersChange, simultaneousTransfers, 1), simultaneousTransfers
                    )
                }
            }
        )
    }

    /**
     * The heading is drawn in orange with 10dp of vertical padding. The orange PRO badge with
     * white text appears only when isPro is false.
     */
    @Composable
    fun PrefTitle(text: String, isPro: Boolean) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.padding(0.dp, 10.dp),
                text = text,
                color = Color(0xFFFF6600)
            )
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
    }
}
