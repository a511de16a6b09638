/*
 * Mutable record of one transfer, fixed to a profile, bucket, object key and direction, that
 * tracks byte progress, state, ETag, error text, file locations and timestamps.
 */
package mr.onno.aws.services

import java.util.Date

class TransferTask(
    @JvmField val profileId: Long,
    @JvmField val bucket: String,
    @JvmField val objectKey: String,
    @JvmField val direction: TransferDirection
) {
    @JvmField var id: Long = 0
    @JvmField var totalBytes: Long = 0
    @JvmField var eTag: String? = null
    @JvmField var errorMessage: String? = null
    @JvmField var bytesTransferred: Long = 0
    // lateinit makes Java see both the public field and the setter; Java callers use both.
    lateinit var sourceFileUri: String
    lateinit var fileName: String
    lateinit var destFilePath: String
    lateinit var storageClass: String
    lateinit var state: TransferState
    lateinit var createdAt: Date
    lateinit var startedAt: Date
    lateinit var updatedAt: Date

    /**
     * Gives every lateinit property a value at construction, so reading any of them never throws
     * UninitializedPropertyAccessException.
     */
    init {
        sourceFileUri = ""
        fileName = ""
        destFilePath = ""
        storageClass = "STANDARD"
        state = TransferState.WAITING
        createdAt = Date()
        // startedAt begins at the epoch, Date(0), until a real start time is written.
        startedAt = Date(0)
        updatedAt = Date()
    }
}
