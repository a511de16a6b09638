/*
 * Activity that seeds two LiveData holders in onCreate, a title and a list of two NamedItem
 * entries, before setting its content. AppWindow observes both as Compose state: the title feeds
 * the top bar, and the list feeds the body through AppWindowContent. Because observeAsState
 * follows the activity lifecycle, later writes to either LiveData recompose the matching part of
 * the Scaffold.
 */
package mr.onno.aws.ui.activities.profile_manager

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.AppWindowContent
import app.compose.NamedItem
import app.compose.StateTestTopBarLambda
import app.compose.StateTestScreenLambda
import java.util.ArrayList

public class StateTestActivity : ComponentActivity() {

    val profileState: MutableStateFlow<ArrayList<NamedItem>> = MutableStateFlow(ArrayList())
    val profileLiveData: MutableLiveData<ArrayList<NamedItem>> = MutableLiveData(ArrayList())
    /**
     * titleLiveData holds no value until onCreate assigns one.
     */
    val titleLiveData: MutableLiveData<String> = MutableLiveData()

    @Composable
    public fun AppWindow(
        profileLiveData: MutableLiveData<ArrayList<NamedItem>>,
        titleLiveData: MutableLiveData<String>,
    ) {
        // The arguments "" and an empty list serve as fallbacks until the LiveData delivers a
        // value.
        val titleText = titleLiveData.observeAsState("")
        val items = profileLiveData.observeAsState(ArrayList())
        // The top bar reads titleText, and the floating action button receives this activity.
        Scaffold(
            topBar = { StateTestTopBarLambda(titleText, 1)(currentComposer, 0) },
            floatingActionButton = { StateTestScreenLambda(this, 0)(currentComposer, 0) },
            content = { AppWindowContent(items)(it) },
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values are assigned with .value, which requires the main thread, and this is done before
        // setContent starts composition.
        titleLiveData.value = "Initial Test Data"
        val initialList = ArrayList<NamedItem>()
        val first = NamedItem()
        first.name = "profile #1"
        initialList.add(first)
        val second = NamedItem()
        second.name = "profile #2"
        initialList.add(second)
        // The list is handed over whole, so observers see both profiles in a single update.
        profileLiveData.value = initialList
        setContent {
            AppWindow(profileLiveData, titleLiveData)
        }
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }
}
