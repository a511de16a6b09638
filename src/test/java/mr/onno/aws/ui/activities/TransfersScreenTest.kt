/*
 * Runs the Transfers screen, PlainTransferActivity, against a started transfer service and a fresh
 * database. One completed upload record is stored, and a 2,000,000-byte download is started and
 * held running. The screen must list both rows, ignore progress for a task it does not show, and
 * cancel the running download after a confirmation. The cancel is checked both in the stored
 * record and in the row text, and then the home item closes the screen. The row helper lays the
 * list out at a fixed size so holders exist for the positions read.
 */
package mr.onno.aws.ui.activities

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.net.TransferRequest
import app.transfer.DownloadTask
import java.io.File
import java.util.Date
import mr.onno.aws.R
import mr.onno.aws.S3StandIn
import mr.onno.aws.s3.TransferHost
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's Transfers screen. */
@RunWith(RobolectricTestRunner::class)
class TransfersScreenTest {
    @get:Rule
    val s3 = S3StandIn("photos")

    private fun PlainTransferActivity.row(position: Int): View {
        val list = binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun everyRecordIsListedAndARunningOneIsCancelledAfterAsking() {
        // A new empty database, so the list holds only the two records made here.
        val db = TransferHost.freshDatabase()
        // The returned value serves as the first TransferTask argument and as the request's
        // recordId.
        val profile = TransferHost.profile(s3)
        s3.put("photos", "big.bin", ByteArray(2_000_000))
        db.transferRecordDao.insert(TransferTask(profile, "photos", "docs/up.txt", TransferDirection.UPLOAD).apply {
            state = TransferState.COMPLETED; totalBytes = 5
        })
        val service = TransferHost.start(running = true)
        lateinit var activity: PlainTransferActivity
        // Holding the lock the download counts its chunks under keeps it running until cancelled.
        synchronized(DownloadTask::class.java) {
            service.enqueueDownload(TransferRequest().apply {
                recordId = profile; sourcePath = "photos"; targetPath = "big.bin"; fileSize = 2_000_000; date = Date()
                fileName = File(TransferHost.app.cacheDir, "big.bin").path
            })
            // The screen is built only after the service reports one active task, so the row reads
            // RUNNING.
            TransferHost.await("the download to start") { service.activeCount() == 1 }
            activity = Robolectric.buildActivity(PlainTransferActivity::class.java).setup().get()
            TransferHost.await("the list") { activity.binding.recyclerView.adapter != null }
            // Two rows: the running download first, then the completed upload.
            assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
            val running = activity.row(0)
            // 2,000,000 bytes divided by 1,048,576 per MB is about 1.91, printed as 1.9 MB. A key
            // at the bucket root shows / as its folder.
            assertEquals(listOf("photos", "/", "big.bin", "1.9 MB · RUNNING · DOWNLOAD"),
                listOf(R.id.bucket, R.id.dir_name, R.id.nameText, R.id.detailText).map { running.text(it) })
            assertEquals(View.VISIBLE, running.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility)
            // A task that has no row leaves the rows as they are.
            activity.onProgress(arrayListOf(TransferTask(profile, "photos", "gone.txt", TransferDirection.UPLOAD).apply {
                id = 999; state = TransferState.ERROR }), 0, 0)
            // Id 999 matches no row, so row 0 keeps its text.
            assertEquals("1.9 MB · RUNNING · DOWNLOAD", activity.row(0).text(R.id.detailText))
            val done = activity.row(1)
            assertEquals(listOf("docs/", "up.txt", "5 B · COMPLETED · UPLOAD"), listOf(R.id.dir_name, R.id.nameText, R.id.detailText).map { done.text(it) })
            // Only the running row shows the cancel control.
            assertEquals(View.GONE, done.findViewById<View>(R.id.cancel)!!.visibility)

            // Cancel asks first, and the positive button confirms. This happens while the lock is
            // still held, so the download cannot end before the cancel is requested.
            running.findViewById<View>(R.id.cancel)!!.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // These waits run after the lock is released, letting the download move on to the
        // cancellation before the record and the row are checked.
        TransferHost.await("the cancel") { db.transferRecordDao.getAllRecords()!!.first()!!.state == TransferState.CANCELLED }
        TransferHost.await("the row") { activity.row(0).text(R.id.detailText) == "1.9 MB · CANCELLED · DOWNLOAD" }

        // The home item must finish the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
