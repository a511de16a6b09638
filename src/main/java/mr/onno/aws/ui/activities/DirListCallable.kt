/*
 * Loads one directory level of a bucket for the viewer. When refresh is off and caching is
 * enabled, a stored JSON listing is decoded and returned; otherwise the shared client lists the
 * objects, and the result replaces the cache row for the same profile, bucket and prefix.
 */
package mr.onno.aws.ui.activities

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import mr.onno.aws.services.CacheRecord
import app.dispatch.Dispatcher
import settings.AppSettings
import java.nio.charset.Charset
import java.util.concurrent.Callable

class DirListCallable(
    private val activity: S3ViewerActivity,
    private val bucket: String,
    private val prefix: String,
    private val refresh: Boolean
) : Callable<Any> {
    override fun call(): Any? {
        val s3Client = Dispatcher.instance.client
        Log.e("S3ViewerActivity", "bucket: $bucket, prefix: '$prefix', ")
        // The row is fetched even when refresh is set, so that an old row can be deleted before
        // the new one is inserted.
        val prevRecord = activity.cacheRecordDao.getCacheRecord(activity.profile.profileId, bucket, prefix)
        val foundCachedRecord = prevRecord != null
        // Serve the cached listing unless a refresh was requested
        if (!refresh) {
            if (AppSettings.getInstance().cacheEnabled && foundCachedRecord) {
                // Decodes with the charset named in the row, which matches the one used when it
                // was written.
                val jsonString =
                    String(prevRecord!!.data, Charset.forName(prevRecord.dataEncoding))
                val className: String = prevRecord.className
                // A row whose className is not DirResult cannot be decoded here, so it is dropped
                // and a fresh listing follows.
                if (className == S3ViewerActivity.DirResult::class.java.name) {
                    val listObjectsJsonResult = Gson().fromJson(
                        jsonString,
                        S3ViewerActivity.DirResult::class.java
                    )
                    return listObjectsJsonResult
                } else {
                    activity.cacheRecordDao.deleteRecord(prevRecord)
                }
            }
        }
        val result = S3ViewerActivity.DirResult(0)

        val v2Result = s3Client.listObjects(bucket, prefix)
        val gson = GsonBuilder().setPrettyPrinting().create()
        Log.d("S3ViewerActivity", "v2Result: " + gson.toJson(v2Result))
        for (objectSummary in v2Result.objectSummaries) {
            val bucketValue = objectSummary.getBucketName()
            // Summaries with a null, empty or blank bucket name get the requested bucket filled
            // in, so cached entries carry it.
            if (bucketValue == null || bucketValue == "" || bucketValue.trim() == "") {
                objectSummary.setBucketName(bucket)
            }
        }
        for (commonPrefix in v2Result.commonPrefixes) {
            Log.e("S3ViewerActivity", commonPrefix)
        }
        result.dirs = v2Result.commonPrefixes
        result.list = v2Result.objectSummaries
        // The old row is deleted by its id before the new one is inserted.
        if (foundCachedRecord) {
            activity.cacheRecordDao.deleteRecord(prevRecord!!)
        }
        val cacheRecord = CacheRecord(
            activity.profile.profileId, bucket, prefix, "application/json"
        )
        cacheRecord.className = S3ViewerActivity.DirResult::class.java.name
        cacheRecord.dataEncoding = "UTF-8"
        // Stores the JSON of result as bytes in the charset named by dataEncoding, the same
        // charset used when decoding on a later cache hit.
        cacheRecord.data = Gson().toJson(result).toByteArray(Charset.forName(cacheRecord.dataEncoding))
        activity.cacheRecordDao.insertRecord(cacheRecord)
        return result
    }

}
