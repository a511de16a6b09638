/*
 * Loads every record from the activity's DAO into activity.records, dropping nulls, and then
 * attaches the adapter through SetAdapterCoroutine.
 */
package app.transfer.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity

class LoadRecordsCoroutine(private val activity: PlainTransferActivity) {
    suspend operator fun invoke() {
        activity.records = activity.transferRecordDao.getAllRecords()!!.filterNotNull()
        // The switch to the main thread is needed because SetAdapterCoroutine touches views.
        withContext(Dispatchers.Main) {
            SetAdapterCoroutine(activity)()
        }
    }
}
