/*
 * Starts the application: attachBaseContext installs multidex and creates the Persistence
 * singleton, then onCreate keeps the application context, opens the key_value_pair.db helper and,
 * when both stored credential values are present, migrates legacy state into Room. The stored
 * client id, secret and region become a default AWS_S3 S3Profile. Its generated id ties together
 * the transfer records created next. Each legacy downloads row is read into memory, its json
 * column is parsed back into an ObjectSummary, and a completed download TransferTask is inserted
 * for it. The credential keys are then removed and the downloads table is emptied.
 */
package mr.onno.aws

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDex
import database.DatabaseHelper
import app.store.KeyValueStore
import app.net.Owner
import mr.onno.aws.services.DownloadRecord
import java.io.File
import java.util.Date
import mr.onno.aws.s3.ObjectSummary
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.ProviderType
import mr.onno.aws.services.S3Profile
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import org.json.JSONException
import org.json.JSONObject

class App : Application() {
    companion object {
        /**
         * Set in onCreate; being lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var appContext: Context

        @JvmStatic
        var keyValueStore: KeyValueStore? = null
    }

    /**
     * Runs before onCreate, which is why Persistence is created here: the migration in onCreate
     * calls Persistence.getSingleton(), which fails if initInstance has not run.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)

        Persistence.initInstance(this)
    }

    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext

        // Initialize the key-value DatabaseHelper
        if (DatabaseHelper.instance == null) {
            DatabaseHelper.instance = DatabaseHelper(applicationContext, "key_value_pair.db", null, 1, 0)
        }

        if (DatabaseHelper.instance == null) {
            DatabaseHelper.instance = DatabaseHelper(applicationContext, "key_value_pair.db", null, 1, 0)
        }
        
        // Now let's load the existing object storage settings and migrate it if we have them
        val kv = DatabaseHelper.instance
        val clientId = kv.getValue("client_id")
        val clientSecret = kv.getValue("client_secret")
        val region = kv.getValue("region")

        // TextUtils.isEmpty is true for both null and an empty string, so migration needs a
        // non-empty id and secret; region may be empty and is copied as is.
        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
            // We have stored credentials - migrate them to an S3Profile
            val profile = S3Profile()
            profile.profileName = "default"
            profile.provider = ProviderType.AWS_S3
            profile.region = region
            profile.accessKeyId = clientId
            profile.secretKey = clientSecret

            val repo = Persistence.getSingleton()
            val db = repo.db
            val dao = db.accessProfileDao
            val transferDao = db.transferRecordDao

            // insert returns the new row id; it is written back onto the profile and passed as
            // profileId to every TransferTask below.
            val profileId = dao.insert(profile)
            profile.profileId = profileId

            // Now let's migrate the downloads to transfer records
            val dbHelper = DatabaseHelper(this, "downloads-def.sqlite", null, 1, 1)
            val legacyList = mutableListOf<DownloadRecord>()
            
            val legacyDb = dbHelper.readableDatabase
            // All rows are copied into legacyList, and the cursor and database are closed before
            // any Room insert begins.
            var cursor = legacyDb.rawQuery("select * from downloads", null)
            if (cursor.moveToFirst()) {
                do {
                    val rec = DownloadRecord()
                    cursor.getInt(cursor.getColumnIndex("id"))
                    cursor.getString(cursor.getColumnIndex("object_key"))
                    cursor.getString(cursor.getColumnIndex("filename"))
                    // Only downloaded_path and json are kept; the json column is what each
                    // transfer record is rebuilt from.
                    rec.downloadedPath = cursor.getString(cursor.getColumnIndex("downloaded_path"))
                    cursor.getString(cursor.getColumnIndex("e_tag"))
                    rec.json = cursor.getString(cursor.getColumnIndex("json"))
                    legacyList.add(rec)
                } while (cursor.moveToNext())
            }

            cursor.close()
            legacyDb.close()

            // Now migrate to transfer records
            for (item in legacyList) {
                var summary: ObjectSummary? = null
                val json = item.json
                // Any JSONException, such as a missing bucketName or size key, sets summary to
                // null, so that row is skipped and the loop continues.
                try {
                    // Recreate ObjectSummary from json
                    val jsonObject = JSONObject(json)
                    summary = ObjectSummary()
                    summary.setBucketName(jsonObject.getString("bucketName"))
                    summary.key = jsonObject.getString("key")
                    summary.eTag = jsonObject.getString("eTag")
                    summary.size = jsonObject.getLong("size")
                    // lastModified is stored as epoch milliseconds; for example 0 becomes
                    // 1970-01-01T00:00:00Z.
                    summary.lastModified = Date(jsonObject.getLong("lastModified"))
                    summary.storageClass = jsonObject.getString("storageClass")
                    if (jsonObject.has("owner")) {
                        val ownerJson = jsonObject.getJSONObject("owner")
                        ownerJson.getString("id")
                        ownerJson.getString("displayName")
                        summary.owner = Owner()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    summary = null
                }

                if (summary != null) {
                    var record = TransferTask(profileId, summary.getBucketName()!!, summary.key,
                        TransferDirection.DOWNLOAD)
                            .apply {
                                // DOWNLOAD direction with COMPLETED state is exactly what
                                // TransferRecordDao.getOfflineRecords selects, so migrated files
                                // appear there.
                                state = TransferState.COMPLETED
                                destFilePath = item.downloadedPath
                                storageClass = summary.storageClass
                                startedAt = Date()
                                updatedAt = summary.lastModified
                                eTag = summary.eTag
                                // File.length returns 0 when the path does not exist, so a missing
                                // file yields totalBytes 0.
                                totalBytes = File(item.downloadedPath).length()
                            }
                    transferDao.insert(record)
                }
            }

            // Delete them if migrated successfully
            kv.remove("client_id")
            kv.remove("client_secret")
            // The delete empties downloads but keeps the table itself.
            val writableLegacyDb = dbHelper.writableDatabase
            writableLegacyDb.execSQL("delete from downloads")
            writableLegacyDb.close()
        }
    }
}
