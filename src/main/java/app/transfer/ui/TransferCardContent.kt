package app.transfer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import format.FormatUtils
import listing.ListEntry
import mr.onno.aws.R
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask

/**
 * Content of a transfer card: icon, bucket badge, object key, progress and status line, options icon.
 */
class TransferCardContent(
    val transfer: TransferTask
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Top alignment keeps the icon level with the first text line as the column grows taller.
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top // Keep the main row aligned at the top
        ) {
            // --- 1. The Icon ---
            val boxIcon = painterResource(id = R.drawable.ic_box)
            // The fixed 50dp square with 5dp padding draws the icon at 40dp. Every card's text
            // column therefore starts at the same offset.
            Image(
                painter = boxIcon,
                contentDescription = "Box",
                modifier = Modifier
                    .width(50.dp).height(50.dp).padding(5.dp)
            )

            // --- 2. The Vertical Column for Text ---
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.weight(1f) // Add weight to allow text to take available space
            ) {
                // Top Row for Badge and Primary Object Key
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The Badge
                    Text(
                        text= transfer.bucket,
                        maxLines = 1,
                        modifier = Modifier
                            .background(Color(0x33868686))
                            .padding(PaddingValues(5.dp, vertical = 1.dp)), // Padding around text
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The first part of the object key
                    val directory = ListEntry.directoryOf(transfer.objectKey)
                    // The badge is measured first in this Row, so a long bucket name leaves less
                    // width for the key, which then ends in an ellipsis.
                    Text(
                        text = directory,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // The second part of the object key (the subtitle)
                val fileName = transfer.objectKey.replace(Regex("^.*[\\/\\\\]"), "") // Remove everything up to the last slash or backslash
                // The greedy match strips everything through the last slash or backslash, so
                // "docs/sub\\file.txt" becomes "file.txt". A key with neither separator shows
                // whole. A key ending in one gives an empty line.
                Text(fileName)

                // --- Display progress/status ---
                if (transfer.state == TransferState.RUNNING) {
                    // Only RUNNING transfers add this bar, so other cards are one row shorter.
                    LinearProgressIndicator(progress = .7f)
                }
                // State and direction appear as their toString() text.
                Text("${FormatUtils.formatSize(transfer.totalBytes)} · ${transfer.state} · ${transfer.direction}", style = MaterialTheme.typography.bodySmall)

            }

            // --- 3. The Vertical Dots ---
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = "More Options"
            )
        }
    }
}
