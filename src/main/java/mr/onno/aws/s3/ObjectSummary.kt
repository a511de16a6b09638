package mr.onno.aws.s3

import app.net.Owner
import java.util.Date

/**
 * Holds one stored object's metadata. App fills it from saved JSON, and fields not set keep their
 * defaults.
 */
class ObjectSummary {
    /**
     * The name of the bucket in which the object is stored.
     */
    private var bucketName: String? = null
    fun getBucketName(): String? {
        return bucketName
    }

    fun setBucketName(value: String?) {
        bucketName = value
    }

    /**
     * The key under which the object is stored.
     */
    var key: String = ""

    /**
     * Stays null until set. Migration copies it from the "eTag" JSON field.
     */
    var eTag: String? = null

    /**
     * The object's size.
     */
    var size = 0L

    /**
     * The date when the object was last modified.
     */
    var lastModified = Date()

    /**
     * The owner of the object.
     */
    var owner: Owner? = null

    /**
     * The object's storage class.
     */
    var storageClass: String = "STANDARD"
}
