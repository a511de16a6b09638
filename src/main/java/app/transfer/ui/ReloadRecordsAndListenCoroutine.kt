/*
 * Replaces the activity's records with the DAO's list, minus null entries, then runs
 * SetAdapterAndListenCoroutine on Main. A null list from the DAO throws at !! before any view
 * changes.
 */
package app.transfer.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity

class ReloadRecordsAndListenCoroutine(private val activity: PlainTransferActivity) {
    suspend operator fun invoke() {
        // The DAO runs on the caller's dispatcher. Only the view work below switches to Main.
        activity.records = activity.transferRecordDao.getAllRecords()!!.filterNotNull() //reload
        withContext(Dispatchers.Main) {
            SetAdapterAndListenCoroutine(activity)()
        }
    }
}
