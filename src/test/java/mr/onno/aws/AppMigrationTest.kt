/*
 * Seeds the legacy stores App migrates from, then runs App.onCreate twice and checks that the data
 * appears exactly once. Legacy credentials in a key-value table become an AWS S3 profile, and rows
 * of a legacy downloads table become offline transfer records of that profile. Both legacy sources
 * must be emptied afterwards.
 */
package mr.onno.aws

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import database.DatabaseHelper
import java.io.File
import java.util.Date
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.ProviderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App.onCreate moves stored credentials and legacy downloads once. */
@RunWith(RobolectricTestRunner::class)
class AppMigrationTest {
    @Test
    fun legacyCredentialsAndDownloadsMoveOnce() {
        // Robolectric has booted App on empty databases: seed them, then launch it twice more.
        val app = ApplicationProvider.getApplicationContext<App>()
        // Cleared so that a helper cached by the first boot does not stand in front of the rows
        // written below.
        DatabaseHelper.instance = null
        DatabaseHelper(app, "key_value_pair.db", null, 1, 0).writableDatabase.apply {
            mapOf("client_id" to "AKID-MIGRATE", "client_secret" to "sec", "region" to "eu-west-1")
                .forEach { (k, v) -> insert("key_value", null, ContentValues().apply { put("key", k); put("value", v) }) }
            close()
        }
        // A real file gives one download row an existing path.
        val file = File(app.filesDir, "a.txt").apply { writeText("hello") }
        val json = """{"bucketName":"bkt","key":"dir/a.txt","eTag":"e1","size":5,"lastModified":1000,"storageClass":"STANDARD"}"""
        DatabaseHelper(app, "downloads-def.sqlite", null, 1, 1).writableDatabase.apply {
            // The second row's JSON lacks eTag and its path points nowhere, so it must not become
            // a record.
            mapOf(file.path to json, "/no/eTag" to json.replace("\"eTag\":\"e1\",", ""))
                .forEach { (path, j) -> insert("downloads", null, ContentValues().apply { put("downloaded_path", path); put("json", j) }) }
            close()
        }

        // The second call must find nothing left to move, so no duplicate profile or record
        // appears.
        app.onCreate()
        app.onCreate()

        val db = Persistence.getSingleton().db
        // single fails on zero or on two matching profiles, which shows the credentials moved
        // exactly once.
        val profile = db.accessProfileDao.getAllAccessProfiles().single { it.accessKeyId == "AKID-MIGRATE" }
        assertEquals(listOf(ProviderType.AWS_S3, "sec", "eu-west-1"), listOf(profile.provider, profile.secretKey, profile.region))
        // Exactly one record belongs to the profile, the one with an eTag. Its lastModified of
        // 1000 becomes Date(1000), in milliseconds.
        val moved = db.transferRecordDao.getOfflineRecords()!!.filter { it!!.profileId == profile.profileId }.single()!!
        assertEquals(listOf("bkt", "dir/a.txt", file.path, "e1", 5L, Date(1000)),
            listOf(moved.bucket, moved.objectKey, moved.destFilePath, moved.eTag, moved.totalBytes, moved.updatedAt))
        // The moved credential keys are removed from the key-value store.
        assertEquals(listOf(null, null), listOf(DatabaseHelper.instance.getValue("client_id"), DatabaseHelper.instance.getValue("client_secret")))
        // The legacy downloads table ends empty, including the row that was not moved.
        DatabaseHelper(app, "downloads-def.sqlite", null, 1, 1).readableDatabase
            .rawQuery("select count(*) from downloads", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
