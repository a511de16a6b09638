/*
 * Runs LoadRecordIdsCoroutine inside withContext(Dispatchers.IO), so both DAO queries leave the
 * caller's thread and the caller resumes only after the count and ids are written.
 */
package app.transfer.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecordIdsLauncherCoroutine(
        private var idList: SnapshotStateList<Long>,
        private var recordCountState: MutableState<Int>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            LoadRecordIdsCoroutine(idList, recordCountState)()
        }
    }
}
