/*
 * Activity that takes the access profile DAO from the Persistence singleton's database and renders
 * ProfileManagerScreenLambda with it as its entire Compose content.
 */
package mr.onno.aws.ui.activities.profile_manager

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import mr.onno.aws.services.Persistence
import app.compose.ProfileManagerScreenLambda

public class ProfileManagerActivity : ComponentActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The DAO is fetched again on every onCreate, including after configuration changes.
        val dao = Persistence.getSingleton().db.accessProfileDao
        setContent { ProfileManagerScreenLambda(dao)(currentComposer, 0) }
    }
}
