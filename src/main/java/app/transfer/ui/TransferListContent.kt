/*
 * Builds the transfer screen's lazy list. A header item, drawn by TransferItemContent from the
 * record-count state, comes first. One row per id in idList follows, each drawn by
 * TransferIdItemsContent with the activity.
 */
package app.transfer.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.IndexAccessor
import mr.onno.aws.ui.activities.transfer.TransferActivity

class TransferListContent(
        private var recordCountState: MutableState<Any?>,
        private var idList: SnapshotStateList<Long>,
        private var activity: TransferActivity) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {

        // One header item, showing the record count, comes before the id rows.
        lazyListScope.item {
            TransferItemContent(recordCountState)(this)
        }
        // The count is read from idList.size each time this runs. With key = null, rows are keyed
        // by position, so inserting an id at the front shifts the remembered state of every later
        // row.
        lazyListScope.items(count = idList.size, key = null, contentType = IndexAccessor(idList, 2),
                            itemContent = { index -> TransferIdItemsContent(idList, activity)(this, index) })
    }
}
