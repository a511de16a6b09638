/*
 * Draws a scrollable preferences form with four sections separated by spacers and dividers:
 * bandwidth limits, object list cache, upload size limit and simultaneous transfers. The caller
 * owns all state. Each control reads a MutableState passed in, writes the new value into it on
 * every edit, and then passes the same value to the matching callback. The enabled flag gates
 * every checkbox and text field, and each limit field also needs its own section's checkbox to be
 * checked. Numeric settings are kept as raw strings, and their units are added only for display.
 */
package mr.onno.aws.ui.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import transform.UnitSuffixTransformation

/**
 * Callbacks do not need to write back into the MutableState to keep the UI in sync, because each
 * control updates its state before calling them. They also receive text exactly as typed, without
 * any parsing.
 */
@Composable
fun PreferenceScreenContent(
    activity: PreferenceActivity,
    enabled: Boolean,
    onDownloadLimitChange: (String) -> Unit,
    onUploadLimitChange: (String) -> Unit,
    onBandwidthLimitToggle: (Boolean) -> Unit,
    bandwidthLimitEnabled: MutableState<Boolean>,
    downloadLimit: MutableState<String>,
    uploadLimit: MutableState<String>,
    onObjectListCacheToggle: (Boolean) -> Unit,
    objectListCacheEnabled: MutableState<Boolean>,
    onUploadSizeLimitChange: (String) -> Unit,
    onUploadSizeLimitToggle: (Boolean) -> Unit,
    uploadSizeLimitEnabled: MutableState<Boolean>,
    uploadSizeLimit: MutableState<String>,
    onSimultaneousTransfersChange: (String) -> Unit,
    simultaneousTransfers: MutableState<String>
) {
    // The outer padding of 10dp adds to each section's own padding. The first section's content
    // therefore sits 20dp from the side and the later sections sit 30dp, since they add 20dp each.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
            .padding(horizontal = 10.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            activity.PrefTitle("Bandwidth Control",enabled)
            Text(text = "If network bandwidth enabled, each of the downloads and uploads will maintain the bandwidth limits according to following values.", style = MaterialTheme.typography.bodyMedium)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the label all the remaining row width, which pushes the
                // checkbox to the end of the row.
                Text(text = "Enable Network bandwidth limit", modifier = Modifier.weight(1f))
                // The checkbox depends only on the enabled flag, so the limit can be switched on
                // while both fields below are disabled. Changing bandwidthLimitEnabled recomposes
                // the two fields, because they read its value.
                Checkbox(
                    checked = bandwidthLimitEnabled.value,
                    onCheckedChange = {
                        bandwidthLimitEnabled.value = it
                        onBandwidthLimitToggle(it)
                    },
                    enabled = enabled
                )
            }

            // The field is editable only when the section checkbox is checked and enabled is true.
            // For example, with enabled true and the box unchecked, the field is disabled but
            // still shows and keeps its last value. The Number keyboard is only a hint to the
            // input method, so pasted non-digit text can still reach onDownloadLimitChange.
            TextField(
                value = downloadLimit.value,
                onValueChange = {
                    downloadLimit.value = it
                    onDownloadLimitChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = (bandwidthLimitEnabled.value) && enabled,
                label = { Text("Download Limit") },
                visualTransformation = UnitSuffixTransformation(" Kbps", 1),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            // This field uses the same gating and suffix as the download field, so both follow the
            // one bandwidth checkbox together.
            TextField(
                value = uploadLimit.value,
                onValueChange = {
                    uploadLimit.value = it
                    onUploadLimitChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = (bandwidthLimitEnabled.value) && enabled,
                label = { Text("Upload Limit") },
                visualTransformation = UnitSuffixTransformation(" Kbps", 1),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        // The same Spacer and Divider pair comes before each later section.
        Spacer(modifier = Modifier.height(10.dp))
        Divider()
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            activity.PrefTitle("Performance", enabled)
            Text(text = "When object list cache enabled, the list request is not sent to the origin. Instead, a cached response is used. If you swipe down to refresh, an actual request is sent, and the cache is updated.", style = MaterialTheme.typography.bodyMedium)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Enable Object List Cache", modifier = Modifier.weight(1f))
                // This setting is a checkbox alone, with no value field. Only the Boolean is
                // stored and passed to onObjectListCacheToggle.
                Checkbox(
                    checked = objectListCacheEnabled.value,
                    onCheckedChange = {
                        objectListCacheEnabled.value = it
                        onObjectListCacheToggle(it)
                    },
                    enabled = enabled
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Divider()
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            activity.PrefTitle("Upload Limit", enabled)
            Text(text = "Multipart upload is not yet available. Since, one upload is done with one request, we expose the following limit to upload. Uncheck the limit, to allow upload of any sizes. Be aware that, no matter how big is your file, it'll be uploaded in single request.", style = MaterialTheme.typography.bodyMedium)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Enable Upload Size Limit", modifier = Modifier.weight(1f))
                // This checkbox gates only the size field below. Unchecking it leaves the last
                // typed size in uploadSizeLimit without clearing it.
                Checkbox(
                    checked = uploadSizeLimitEnabled.value,
                    onCheckedChange = {
                        uploadSizeLimitEnabled.value = it
                        onUploadSizeLimitToggle(it)
                    },
                    enabled = enabled
                )
            }

            // The value is shown with an " MB" suffix, but uploadSizeLimit and
            // onUploadSizeLimitChange receive only the typed text. Clearing the field passes an
            // empty string.
            TextField(
                value = uploadSizeLimit.value,
                onValueChange = {
                    uploadSizeLimit.value = it
                    onUploadSizeLimitChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = (uploadSizeLimitEnabled.value) && enabled,
                label = { Text("Upload Limit") },
                visualTransformation = UnitSuffixTransformation(" MB", 1),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Divider()
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            activity.PrefTitle("Simultaneous Transfer", enabled)
            Text(text = "Number of transfers that can be executed at a time. Be aware that making this number higher may cause performance issues.", style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(10.dp))
            // Unlike the other numeric fields, this one has no checkbox and no unit suffix, and
            // its enabled state follows only the enabled flag. An empty or non-numeric string can
            // reach onSimultaneousTransfersChange, so any bounds must be enforced by the caller.
            TextField(
                value = simultaneousTransfers.value,
                onValueChange = {
                    simultaneousTransfers.value = it
                    onSimultaneousTransfersChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text("Transfers") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
    }
}
