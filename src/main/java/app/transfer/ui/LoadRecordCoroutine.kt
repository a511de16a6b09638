/*
 * Fetches one transfer record by id from the shared TransferDaoHolder DAO and writes the result
 * into the Compose state.
 */
package app.transfer.ui

import androidx.compose.runtime.MutableState
import mr.onno.aws.services.TransferTask

class LoadRecordCoroutine(private var recordId: Long, private val recordState: MutableState<TransferTask?>) {
    suspend operator fun invoke() {
        val record = TransferDaoHolder.transferDao.getRecordById(recordId)
        recordState.value = record
    }
}
