/*
 * Tests TransferService under Robolectric, with TransferHost starting it and S3StandIn serving a
 * bucket named photos. The first test calls onProgress directly and checks the byte sums, the
 * active count and the foreground notification text. The second lets real downloads run, one from
 * a request and one waiting in the database, until both complete and the service stops itself. The
 * third checks that launching S3ViewerActivity with no service running turns a RUNNING record into
 * BROKEN.
 */
package mr.onno.aws.s3

import android.app.Notification
import android.app.NotificationManager
import app.net.ProgressEvent
import app.net.ProgressState
import app.net.TransferRequest
import java.io.File
import java.util.Date
import mr.onno.aws.S3StandIn
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import mr.onno.aws.ui.activities.S3ViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** TransferService and the rules it rests on: progress totals and percent, the next record. */
@RunWith(RobolectricTestRunner::class)
class TransferServiceTest {
    @get:Rule
    val s3 = S3StandIn("photos")

    /**
     * Channel, title and text compared as one list, so a failure shows all three at once.
     */
    private fun Notification.texts() = listOf(channelId, extras.getString(Notification.EXTRA_TITLE), extras.getString(Notification.EXTRA_TEXT))

    @Test
    fun theForegroundNotificationShowsTheProgressOfTheQueuedTransfers() {
        TransferHost.freshDatabase()
        val service = TransferHost.start()
        // Even before any request, the service is already in the foreground with the waiting text
        // and its channel created.
        assertEquals(listOf("transfer-channel", "Transfer Service", "Waiting for transfer request"), shadowOf(service).lastForegroundNotification.texts())
        assertNotNull(service.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("transfer-channel"))

        val a = TransferTask(1, "photos", "a", TransferDirection.UPLOAD).apply { totalBytes = 2048 }
        val b = TransferTask(1, "photos", "b", TransferDirection.DOWNLOAD).apply { totalBytes = 2048; id = 1 }
        // Tasks put straight into queue count toward the totals without being started.
        service.queue.addAll(listOf(a, b))
        // Each event carries the bytes since the last one.
        service.onProgress(a, ProgressEvent(2048, 512, ProgressState.ONGOING))
        service.onProgress(b, ProgressEvent(2048, 1024, ProgressState.ONGOING))
        service.onProgress(b, ProgressEvent(2048, 512, ProgressState.ONGOING))
        // b's events add to 1024 + 512 = 1536 bytes, and a's 512 brings the transferred total to
        // 2048. The total is 2048 + 2048 = 4096, with both tasks active.
        assertEquals(listOf(4096L, 2048L, 2L), listOf(service.totalBytes(), service.transferredBytes(), service.activeCount().toLong()))
        service.updateNotification()
        // 2048 of 4096 bytes shows as 2.0 KB / 4.0 KB and 50%, and the title counts the two active
        // tasks.
        assertEquals(listOf("transfer-channel", "Processing 2 tasks", "2.0 KB / 4.0 KB (50%)"), shadowOf(service).lastForegroundNotification.texts())
    }

    @Test
    fun queuedTransfersStartInTurnAndTheIdleServiceStopsItself() {
        val db = TransferHost.freshDatabase()
        val profile = TransferHost.profile(s3)
        s3.put("photos", "a.txt", "A".toByteArray())
        s3.put("photos", "b.txt", "BB".toByteArray())
        val dir = File(TransferHost.app.cacheDir, "files").apply { mkdirs() }
        // b waits in the database, as a request does when ten transfers are already running.
        db.transferRecordDao.insert(TransferTask(profile, "photos", "b.txt", TransferDirection.DOWNLOAD).apply {
            // totalBytes 2 matches the stored object BB.
            destFilePath = File(dir, "b.txt").path; totalBytes = 2
        })
        val service = TransferHost.start()
        // a comes in as a request. recordId carries the profile id and fileName the full
        // destination path.
        service.enqueueDownload(TransferRequest().apply {
            recordId = profile; sourcePath = "photos"; targetPath = "a.txt"; fileName = File(dir, "a.txt").path; fileSize = 1; date = Date()
        })
        // All records reach COMPLETED only if the service also runs b from the database, not just
        // the requested a.
        TransferHost.await("both downloads") { db.transferRecordDao.getAllRecords()!!.all { it!!.state == TransferState.COMPLETED } }
        assertEquals(listOf("A", "BB"), listOf("a.txt", "b.txt").map { File(dir, it).readText() })
        // isStoppedBySelf is set once the service calls stopSelf after its work runs out.
        TransferHost.await("the idle stop") { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun runningRecordsOfAGoneServiceAreMarkedBrokenAtTheNextBrowserLaunch() {
        val db = TransferHost.freshDatabase()
        TransferHost.profile(s3)
        // TransferHost.start is never called in this test, so no TransferService is reported
        // running while this record says RUNNING.
        val id = db.transferRecordDao.insert(TransferTask(1, "photos", "x.txt", TransferDirection.UPLOAD).apply { state = TransferState.RUNNING })
        Robolectric.buildActivity(S3ViewerActivity::class.java).setup()
        // The state change is awaited rather than asserted at once, because it may land after
        // setup returns.
        TransferHost.await("the check") { db.transferRecordDao.getRecordById(id)!!.state == TransferState.BROKEN }
    }
}
