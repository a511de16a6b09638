package mr.onno.aws.services

import java.util.Date

class TransferTask(
    @JvmField val taskId: Long,
    @JvmField val bucket: String,
    @JvmField val objectKey: String,
    @JvmField val direction: TransferDirection
) {
    @JvmField var bytesDone: Long = 0
    @JvmField var totalBytes: Long = 0
    @JvmField var localPath: String? = null
    @JvmField var remoteName: String? = null
    @JvmField var partSize: Long = 0
    // lateinit makes Java see both the public field and the setter; Java callers use both.
    lateinit var eTag: String
    lateinit var fileName: String
    lateinit var message: String
    lateinit var storageClass: String
    lateinit var state: TransferState
    lateinit var createdAt: Date
    lateinit var startedAt: Date
    lateinit var updatedAt: Date

    init {
        eTag = ""
        fileName = ""
        message = ""
        storageClass = "STANDARD"
        state = TransferState.WAITING
        createdAt = Date()
        // Date(0), the epoch, marks a task not yet started. createdAt and updatedAt take the
        // construction time.
        startedAt = Date(0)
        updatedAt = Date()
    }
}
