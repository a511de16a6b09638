/*
 * Drives S3ViewerActivity under Robolectric through uploading a picked file. setUp gives each test
 * a fresh database and registers the S3StandIn profile with TransferHost before the activity is
 * built. pick clicks the upload button, checks the chooser that was started, and returns a
 * FileProvider uri as its result. The tests then wait on toasts, check the transfer records, and
 * read the object back over HTTP.
 */
package mr.onno.aws.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import events.OpenDirEvent
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import mr.onno.aws.S3StandIn
import mr.onno.aws.s3.TransferHost
import mr.onno.aws.services.Persistence
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Uploading a picked file from the browser, and the rules it rests on: the 100 MB limit and the content type by extension. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    @get:Rule
    val s3 = S3StandIn("photos")

    private lateinit var db: Persistence.Db
    private lateinit var activity: S3ViewerActivity

    @Before
    fun setUp() {
        db = TransferHost.freshDatabase()
        TransferHost.profile(s3)
        TransferHost.start()
        activity = Robolectric.buildActivity(S3ViewerActivity::class.java).setup().get()
        // Waiting here means every test starts with selectedBucket set, so picked files upload
        // into "photos".
        TransferHost.await("the bucket") { activity.selectedBucket != null }
    }

    /** The upload button, then the picked file coming back from the chooser. */
    private fun pick(file: File) {
        activity.binding.homeButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val getContent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_GET_CONTENT, "*/*"), listOf(chooser.action, getContent.action, getContent.type))
        // getUriForFile throws if no provider with this authority is declared.
        val uri = FileProvider.getUriForFile(activity, "com.example.s3.fileprovider", file)
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Files go under cacheDir/files, and mkdirs creates the parent folder so that writeText and
     * RandomAccessFile can create the file.
     */
    private fun file(name: String) = File(TransferHost.app.cacheDir, "files/$name").apply { parentFile!!.mkdirs() }

    /**
     * Fetches the object straight from the S3StandIn url and returns its body paired with the
     * Content-Type header it was stored with.
     */
    private fun stored(key: String): Pair<String, String> {
        val connection = URL("${s3.url()}/photos/$key").openConnection() as HttpURLConnection
        return connection.inputStream.use { String(it.readBytes()) } to connection.contentType
    }

    @Test
    fun aPickedFileIsUploadedUnderTheCurrentFolderWithItsContentType() {
        // Opening "docs/" first is what makes the expected keys carry the "docs/" prefix.
        EventBus.getDefault().post(OpenDirEvent("docs/"))
        pick(file("notes.txt").apply { writeText("hello") })
        assertEquals(View.VISIBLE, activity.binding.transferPanel.visibility)
        TransferHost.await("the upload") { ShadowToast.getTextOfLatestToast() == "UPLOAD Completed: docs/notes.txt" }

        val record = db.transferRecordDao.getAllRecords()!!.single()!!
        // totalBytes is 5, the length of "hello".
        assertEquals(listOf(TransferDirection.UPLOAD, TransferState.COMPLETED, "photos", "docs/notes.txt", 5L),
            listOf(record.direction, record.state, record.bucket, record.objectKey, record.totalBytes))
        assertEquals("Processing 1 tasks", activity.statusText.text.toString())
        assertEquals("hello" to "text/plain", stored("docs/notes.txt"))

        // A name with no extension must be stored as application/octet-stream, while ".txt" gave
        // text/plain.
        pick(file("LICENSE").apply { writeText("MIT") })
        TransferHost.await("the second upload") { ShadowToast.getTextOfLatestToast() == "UPLOAD Completed: docs/LICENSE" }
        assertEquals("MIT" to "application/octet-stream", stored("docs/LICENSE"))
    }

    @Test
    fun aFileOver100MbGetsTheAttentionDialogAndIsNotQueued() {
        val big = file("big.iso")
        // The limit is 100 * 1048576 = 104857600 bytes, so this file is one byte over it;
        // setLength sizes the file without writing its contents.
        RandomAccessFile(big, "rw").use { it.setLength(100 * 1048576L + 1) }
        pick(big)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Attention", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // With no record and no pending upload, the size check must reject the file before
        // anything is queued.
        assertEquals(0, db.transferRecordDao.getRecordCount())
        assertEquals(0, activity.pendingUploads.size)
    }
}
