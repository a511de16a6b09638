/*
 * Tests S3ObjectDetailActivity, the object screen, against an S3StandIn bucket named photos. setUp
 * gives each test an empty database with one active profile. show sets the static objectSummary
 * the activity reads and then launches it, and record fetches the newest download record for that
 * object. Downloads run through the TransferService started by TransferHost, and the tests wait on
 * view visibility or dialogs while it updates the screen. Local-copy tests insert a COMPLETED
 * record for a file in cacheDir/files instead of downloading.
 */
package mr.onno.aws.ui.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.transfer.DownloadTask
import java.io.File
import java.util.Date
import mr.onno.aws.R
import mr.onno.aws.S3StandIn
import mr.onno.aws.s3.ObjectSummary
import mr.onno.aws.s3.TransferHost
import mr.onno.aws.s3.view
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The object screen: its download, its local copy and cancel. */
@RunWith(RobolectricTestRunner::class)
class ObjectScreenTest {
    @get:Rule
    val s3 = S3StandIn("photos")

    private lateinit var db: Persistence.Db
    /**
     * Id of the profile stored in setUp, used when inserting and looking up records.
     */
    private var profileId = 0L

    @Before
    fun setUp() {
        db = TransferHost.freshDatabase()
        profileId = TransferHost.profile(s3)
    }

    private fun show(key: String, size: Long): S3ObjectDetailActivity {
        // The summary is handed over through a static field, so it must be set before the activity
        // is built.
        S3ObjectDetailActivity.objectSummary = ObjectSummary().apply {
            setBucketName("photos"); this.key = key; this.size = size; eTag = "etag-1"; storageClass = "STANDARD"
            lastModified = Date(1_700_000_000_000)
        }
        return Robolectric.buildActivity(S3ObjectDetailActivity::class.java).setup().get()
    }

    /**
     * Visibility of each view as a boolean, in the order the ids are given.
     */
    private fun S3ObjectDetailActivity.shown(vararg ids: Int) = ids.map { view<View>(it).visibility == View.VISIBLE }
    private fun S3ObjectDetailActivity.text(id: Int) = view<TextView>(id).text.toString()
    private fun record() = db.transferRecordDao.queryLastDownloadRecord(profileId, "photos", S3ObjectDetailActivity.objectSummary.key)

    @Test
    fun aFailedDownloadShowsTheServersErrorOnTheObjectScreen() {
        TransferHost.start()
        // No object is stored under this key, so the download fails with 404 NoSuchKey.
        val activity = show("trip/missing.txt", 10)
        activity.view<View>(R.id.btn_download).performClick()
        TransferHost.await("the error dialog") { ShadowDialog.getLatestDialog() != null }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(message.toString(), message.contains("404 NoSuchKey"))
    }

    @Test
    fun downloadStoresTheObjectInTheCacheFilesAndOffersItsLocalCopy() {
        // 300,000 bytes of the values 0 to 250, repeating, so any byte out of place changes the
        // content compared at the end.
        val content = ByteArray(300_000) { (it % 251).toByte() }
        s3.put("photos", "trip/cat.txt", content)
        TransferHost.start()
        val activity = show("trip/cat.txt", content.size.toLong())
        // The name shown is the part of the key after its last slash, and the size is written with
        // a thousands separator.
        assertEquals(listOf("cat.txt", "November 14, 2023 - 10:13 PM", "STANDARD", "300,000 bytes"),
            listOf(R.id.tv_file_name, R.id.tv_last_modified, R.id.tv_storage_class, R.id.tv_size).map { activity.text(it) })
        // Before any download only the download button shows.
        assertEquals(listOf(true, false, false, false), activity.shown(R.id.btn_download, R.id.btn_open, R.id.btn_share, R.id.btn_delete_local))

        activity.view<View>(R.id.btn_download).performClick()
        TransferHost.await("the download") { activity.view<View>(R.id.btn_open).visibility == View.VISIBLE }

        val record = record()!!
        assertEquals(listOf(TransferDirection.DOWNLOAD, TransferState.COMPLETED), listOf(record.direction, record.state))
        val file = File(record.destFilePath)
        assertEquals(File(TransferHost.app.cacheDir, "files"), file.parentFile)
        // The local name is 13 digits, a dash, and the name after the key's last slash, as in the
        // files the later tests create.
        assertTrue(file.name, file.name.matches(Regex("\\d{13}-cat\\.txt")))
        assertArrayEquals(content, file.readBytes())
        assertEquals("Download Completed: " + file.name, ShadowToast.getTextOfLatestToast())
        assertTrue(activity.text(R.id.tv_progress_percent), activity.text(R.id.tv_progress_percent).endsWith("(100%)"))
        assertEquals(listOf(false, true, true, true), activity.shown(R.id.btn_download, R.id.btn_open, R.id.btn_share, R.id.btn_delete_local))

        // A new screen for the same object finds the completed record and offers the local copy at
        // once.
        val again = show("trip/cat.txt", content.size.toLong())
        assertEquals(listOf(false, true, true, true), again.shown(R.id.btn_download, R.id.btn_open, R.id.btn_share, R.id.btn_delete_local))
    }

    @Test
    fun theLocalCopyOpensSharesAndIsDeleted() {
        // The file is placed under cacheDir/files, the folder the download wrote to above.
        val local = File(TransferHost.app.cacheDir, "files/1700000000000-notes.txt").apply { parentFile!!.mkdirs(); writeText("hello") }
        db.transferRecordDao.insert(TransferTask(profileId, "photos", "docs/notes.txt", TransferDirection.DOWNLOAD).apply {
            // eTag equals the one show sets on the summary.
            state = TransferState.COMPLETED; destFilePath = local.path; eTag = "etag-1"; totalBytes = 5
        })
        val activity = show("docs/notes.txt", 5)
        // A text file gets no image preview, and tv_no_preview shows instead.
        assertEquals(listOf(false, true, true, true, false, true),
            activity.shown(R.id.btn_download, R.id.btn_open, R.id.btn_share, R.id.btn_delete_local, R.id.image_view, R.id.tv_no_preview))

        activity.view<View>(R.id.btn_open).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The intent carries a content URI built from the provider path and the file name, not the
        // file system path.
        assertEquals("content://com.example.s3.fileprovider/files/1700000000000-notes.txt", open.data.toString())
        // flags equals the read grant alone, so no other flag is set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.flags)

        activity.view<View>(R.id.btn_share).performClick()
        // Share goes through a chooser, so the send intent is inside EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream is the same URI that open used.
        assertEquals(open.data, share.getParcelableExtra(Intent.EXTRA_STREAM))

        activity.view<View>(R.id.btn_delete_local).performClick()
        // Delete removes both the file and its record, and the screen offers the download again.
        assertFalse(local.exists())
        assertNull(record())
        assertEquals(listOf(true, false, false, false), activity.shown(R.id.btn_download, R.id.btn_open, R.id.btn_share, R.id.btn_delete_local))
        assertEquals("Object Removed from this device", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPictureGetsAPreview() {
        val local = File(TransferHost.app.cacheDir, "files/1700000000000-cat.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
        db.transferRecordDao.insert(TransferTask(profileId, "photos", "cat.png", TransferDirection.DOWNLOAD).apply {
            state = TransferState.COMPLETED; destFilePath = local.path
        })
        // Eight zero bytes under a .png name are enough for the image view to show.
        assertEquals(listOf(true, false), show("cat.png", 8).shown(R.id.image_view, R.id.tv_no_preview))
    }

    @Test
    fun cancelStopsTheDownloadAndRemovesThePartialFile() {
        s3.put("photos", "big.bin", ByteArray(2_000_000))
        val service = TransferHost.start()
        val activity = show("big.bin", 2_000_000)
        // Holding the lock the download counts its chunks under keeps it running until cancelled.
        synchronized(DownloadTask::class.java) {
            activity.view<View>(R.id.btn_download).performClick()
            // The click and the wait both happen while the lock is held, until the service counts
            // one active transfer.
            TransferHost.await("the download to start") { service.activeCount() == 1 }
            // Cancel asks for confirmation, and the positive button confirms it.
            activity.view<View>(R.id.btn_cancel).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // This wait is outside the block, so the download can take the lock again and end.
        TransferHost.await("the cancel") { activity.view<View>(R.id.btn_download).visibility == View.VISIBLE }

        val record = record()!!
        assertEquals(TransferState.CANCELLED, record.state)
        // The partial file is gone, though the record still keeps its path.
        assertFalse(File(record.destFilePath).exists())
        assertEquals("Download Cancelled: big.bin", ShadowToast.getTextOfLatestToast())
        // The progress area is hidden once the download is cancelled.
        assertEquals(View.GONE, activity.view<View>(R.id.progress_container).visibility)
    }
}
