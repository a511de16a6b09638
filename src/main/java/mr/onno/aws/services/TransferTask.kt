package mr.onno.aws.services

import java.util.Date

class TransferTask(
    val taskId: Long,
    val bucket: String,
    val objectKey: String,
    val direction: TransferDirection
) {
    var bytesDone: Long = 0
    var totalBytes: Long = 0
    var localPath: String? = null
    var remoteName: String? = null
    var partSize: Long = 0
    var eTag: String = ""
    var fileName = ""
    var message = ""
    var storageClass = "STANDARD"
    var state: TransferState = TransferState.WAITING
    var createdAt: Date
    var startedAt: Date
    var updatedAt: Date

    init {
        createdAt = Date()
        // Date(0), the epoch, marks a task not yet started. createdAt and updatedAt take the
        // construction time.
        startedAt = Date(0)
        updatedAt = Date()
    }
}
