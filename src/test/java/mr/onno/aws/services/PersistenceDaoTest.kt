/*
 * Tests the Room DAO queries of Persistence.Db against an in-memory database built for each test
 * instance. These tests therefore need neither the Persistence singleton nor any clearing between
 * them. Each test inserts a few rows and reads them back through the query under test.
 */
package mr.onno.aws.services

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import mr.onno.aws.services.TransferDirection.DOWNLOAD
import mr.onno.aws.services.TransferDirection.UPLOAD
import mr.onno.aws.services.TransferState.COMPLETED
import mr.onno.aws.services.TransferState.RUNNING
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO queries the screens use, on Room's own Persistence_Db_Impl in memory. */
@RunWith(RobolectricTestRunner::class)
class PersistenceDaoTest {
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread, which Robolectric treats as
     * the main thread and Room would otherwise refuse.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), Persistence.Db::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun topPriorityProfileIsTheOneGivenPriority() {
        val dao = db.accessProfileDao
        // An empty table gives null rather than an exception.
        assertNull(dao.getTopPriorityProfile())
        dao.insert(S3Profile().apply { profileName = "a" })
        val id = dao.insert(S3Profile().apply { profileName = "b"; region = "eu-west-1"; provider = ProviderType.S3_COMPATIBLE })
        // Priorities are cleared and then set by name, so only b holds priority 1 and is returned
        // even though a was inserted first.
        dao.clearPriorities()
        dao.setPriority("b", 1)
        val top = dao.getTopPriorityProfile()!!
        assertEquals(listOf(id, "b", "eu-west-1", ProviderType.S3_COMPATIBLE, 1),
            listOf(top.profileId, top.profileName, top.region, top.provider, top.priority))
    }

    @Test
    fun ongoingOfflineAndLastDownloadRecords() {
        val dao = db.transferRecordDao
        fun add(key: String, direction: TransferDirection, s: TransferState) =
            dao.insert(TransferTask(7, "bkt", key, direction).apply { state = s })
        add("up", UPLOAD, RUNNING)
        add("k", DOWNLOAD, COMPLETED)
        val last = add("k", DOWNLOAD, RUNNING)
        add("k", UPLOAD, COMPLETED)
        // Ongoing means RUNNING in either direction: the RUNNING upload and the RUNNING k download
        // count, and the completed rows do not.
        assertEquals(listOf("k", "up"), dao.getOnGoingTransfers()!!.map { it!!.objectKey }.sorted())
        // Offline records are completed downloads. Of the four rows only the first k download
        // qualifies, so single() holds.
        val offline = dao.getOfflineRecords()!!.single()!!
        assertEquals(listOf(DOWNLOAD, COMPLETED), listOf(offline.direction, offline.state))
        // Of the two k downloads, the one inserted later is returned even though it is still
        // RUNNING.
        assertEquals(last, dao.queryLastDownloadRecord(7, "bkt", "k")!!.id)
        // The profile id is part of the match, and profile 8 has no rows.
        assertNull(dao.queryLastDownloadRecord(8, "bkt", "k"))
    }

    @Test
    fun cacheRecordIsFoundByProfileBucketAndKey() {
        val dao = db.cacheRecordDao
        dao.insertRecord(CacheRecord(7, "bkt", "dir/", "application/json").apply { data = "[]".toByteArray() })
        assertArrayEquals("[]".toByteArray(), dao.getCacheRecord(7, "bkt", "dir/")!!.data)
        // Profile, bucket and prefix must all match; a different prefix or a different profile
        // gives null.
        assertNull(dao.getCacheRecord(7, "bkt", "other/"))
        assertNull(dao.getCacheRecord(8, "bkt", "dir/"))
    }
}
