/*
 * Mutable holder that is filled in while one page is read. Both lists start empty, so a page with
 * no objects or folders leaves them empty.
 */
package mr.onno.aws.s3

/**
 * One ListObjectsV2 answer as ListObjectsHandler reads it: the objects, the folders (common
 * prefixes) and the token for the next page while isTruncated is true.
 */
class ListObjectsV2Result {
    val objectSummaries = ArrayList<ObjectSummary>()
    val commonPrefixes = ArrayList<String>()
    var bucketName: String? = null
    var prefix: String? = null
    var delimiter: String? = null
    var startAfter: String? = null
    var encodingType: String? = null
    var continuationToken: String? = null
    var nextContinuationToken: String? = null
    /**
     * The counts stay 0 unless a value is set.
     */
    var maxKeys = 0
    var keyCount = 0
    var isTruncated = false
}
