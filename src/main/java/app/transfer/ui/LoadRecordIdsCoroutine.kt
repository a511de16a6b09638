/*
 * Refreshes the record-count state, then replaces the id list with the DAO's current ids, skipping
 * null entries.
 */
package app.transfer.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class LoadRecordIdsCoroutine(
        private var idList: SnapshotStateList<Long>,
        private var recordCountState: MutableState<Int>) {
    suspend operator fun invoke() {
        val recordCount = TransferDaoHolder.transferDao.getRecordCount()
        recordCountState.value = recordCount
        // Clearing first leaves only the latest ids. The !! throws if the DAO returns no list.
        idList.clear()
        idList.addAll(TransferDaoHolder.transferDao.getRecordIds()!!.filterNotNull())
    }
}
