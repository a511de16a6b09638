/*
 * Builds Compose screens for S3 access profiles read from a Persistence.AccessProfileDao.
 * ProfileListView loads the profiles once into a snapshot state list and passes that list, the
 * dao, a coroutine scope and a snackbar host into a Scaffold. The floating button gets an activity
 * launcher whose result callback is built from the same list and dao. ProfileView lays out one
 * profile with its provider, URL or region and masked keys, and sends deletes through
 * ProfileDeleteAction, which calls back only after the user confirms in a dialog.
 */
package app.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mr.onno.aws.services.ProviderType
import mr.onno.aws.services.S3Profile
import mr.onno.aws.services.Persistence

/**
 * Fills the TopAppBar's title, navigation and action slots by calling shared lambdas from
 * ProfileManagerComposableSingletons with the current composer; the slot parameter is not read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(slot: ((Any?) -> Unit)?) {
    TopAppBar(title = { ProfileManagerComposableSingletons.TitleLambda(currentComposer, 0) },
        navigationIcon = { ProfileManagerComposableSingletons.BackButtonLambda(currentComposer, 0) },
        actions = { ProfileManagerComposableSingletons.EmptyActionsLambda(this, currentComposer, 0) })
}


/**
 * Shows a delete icon that opens a confirmation dialog; onConfirmDelete runs only from the
 * dialog's confirm button, never straight from the icon.
 */
@Composable
fun ProfileDeleteAction(name: String, onConfirmDelete: ()->Unit ) {
    // The state object is kept apart from the delegated var so it can also be handed to
    // ProfileDeleteButton.
    val showDialogState = remember { mutableStateOf(false) }
    var showDialog by showDialogState
    IconButton( onClick =   { showDialog = true  }, content = { ProfileManagerComposableSingletons.ProfileDeleteIconLambda(currentComposer, 0) })

    // The dialog is composed only while showDialog is true; dismissing it or pressing Cancel sets
    // it back to false.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                ProfileDeleteButton( showDialogState,
                {
                    // The dialog is closed before the callback runs, so it is not left open if the
                    // callback removes this profile.
                    showDialog = false
                    onConfirmDelete()
                })(currentComposer, 0)

           },

            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text("Cancel")
                }
            },
            text = { DeleteProfileMessage(    name)(currentComposer, 0) }

        )


}
}

// Parent Composable: The list view containing the list of views
@Composable
fun ProfileListView(dao: Persistence.AccessProfileDao, onAction: (() -> Unit)? = {}) {
    // Loaded once; later the list follows the deletes and reloads on the key setup's result.
    val profiles =  remember {  androidx.compose.runtime.mutableStateListOf<S3Profile>().apply { addAll(dao.getAllAccessProfiles()) } }
    // Keyed on dao, so the callback is rebuilt only when a different dao is passed in, and it
    // keeps pointing at the same profiles list.
    val refreshOnResult = remember(dao)  {  ProfileListRefresh( profiles, dao) }
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = refreshOnResult)
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // The padding values from the Scaffold are passed to ProfileListSurface through the `it`
    // argument.
    Scaffold(
        topBar = { ProfileAppBarLambda ( coroutineScope   )(currentComposer, 0) } ,
        snackbarHost = { SnackbarHostLambda   (  snackbarHostState )(currentComposer, 0) },
        floatingActionButton = {
            FabLambda (
                launcher
            )(currentComposer, 0) } ,
        floatingActionButtonPosition = FabPosition.End ,
        content = { ProfileListSurface(coroutineScope,snackbarHostState,profiles,dao)(it) }
        )

}



// Child Composable: Individual ChildView


@Composable
fun ProfileView(profile:S3Profile, modifier: Modifier, onConfirmDelete: ()->Unit     ) {
    // S3-compatible profiles show compatibleUrl as a URL line, and other profiles show the region.
    val isS3Compatible = profile.provider == ProviderType.S3_COMPATIBLE;
Column(modifier = modifier.padding(7.dp), verticalArrangement = Arrangement.Top    ) {
    // The row holds the name and provider on the left and the delete icon on the right; weight(1f)
    // lets the text column take all the width the icon leaves.
    Row(modifier = Modifier
        .background(Color(0x07FF6600))
        .padding(5.dp)
    ,verticalAlignment = Alignment.CenterVertically)

        {
        Column(
             verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)
        ) {

            Text(profile.profileName, style = MaterialTheme.typography.titleMedium)

            Text(
                if (isS3Compatible) "S3 Compatible" else "AWS S3",
                style = MaterialTheme.typography.bodySmall
            )


        }




            ProfileDeleteAction(   profile.profileName) {
                onConfirmDelete()
            }

}

// A null accessKeyId or secretKey becomes an empty string here, which maskSecret turns into "***".
Column(verticalArrangement = Arrangement.Top, modifier = Modifier.padding(5.dp)) {

    if (isS3Compatible) {
        Text(
            "URL: ${profile.compatibleUrl}",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,

        )
    } else {
        Text(
            "Region: ${profile.region}",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,

            )
    }
Text("Access Key ID: ${maskSecret(profile.accessKeyId ?: "")}",  style = MaterialTheme.typography.bodyMedium)
Text("Secret Access Key: ${maskSecret(profile.secretKey ?: "")}", style = MaterialTheme.typography.bodyMedium)

}


}
}

/**
 * Uses bucket only as the profile name and sets every other field to fixed literal values, with
 * the provider taken from type.
 */
fun createProfile (bucket:String, type: ProviderType): S3Profile {

    val item = S3Profile();
    item.profileName = bucket;
    item.accessKeyId="Some-Key-Id"
    item.secretKey="Some-Secret"
    item.compatibleUrl="https://comatible.url.long-subdomain-name.main.com"
    item.region="us-east-1"
    item.provider = type;
    return item;
}

/**
 * Hides most of a key and chooses the output by length: three characters or fewer give "***",
 * lengths four to six give "***" plus three characters, and longer text gives the first three
 * characters, nine stars and three more characters.
 */
fun maskSecret(text: String): String {
    var mask = "***"
    // Validate the input length
    if (text.length <= 3) {
        return mask
    }
     when {
        (text.length <= 6) -> {
            // subSequence excludes its end index, so this takes the three characters just before
            // the last one; for "abcdef" it takes indices 2 to 4, giving "***cde".
            mask=  "***"+text.subSequence(text.length-4, text.length-1)
        }
        else -> {
            // For "ABCDEFGHIJ" (length 10) the result is "ABC" + "*********" + "GHI"; the final
            // character is never shown.
            mask =  text.subSequence(0,3).toString()+ "*********"+text.subSequence(text.length-4, text.length-1)
        }

    }
return mask;
}
