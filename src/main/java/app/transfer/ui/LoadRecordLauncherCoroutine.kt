/*
 * Wraps LoadRecordCoroutine in withContext(Dispatchers.IO), so the single-record lookup runs on
 * the IO pool and the caller resumes once recordState is set.
 */
package app.transfer.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mr.onno.aws.services.TransferTask

class LoadRecordLauncherCoroutine(
        private var recordId: Long,
        private val recordState: MutableState<TransferTask?>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            LoadRecordCoroutine(recordId, recordState)()
        }
    }
}
