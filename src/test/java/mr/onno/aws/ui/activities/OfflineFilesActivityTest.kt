/*
 * Checks that the offline files screen lists only completed download records from the transfer
 * database. Each row shows the bucket, folder, name and details, and tapping it opens the object
 * detail screen for that object. Rows are laid out by hand, and their texts are gathered
 * depth-first so they can be compared as plain lists.
 */
package mr.onno.aws.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Date
import mr.onno.aws.R
import mr.onno.aws.s3.TransferHost
import mr.onno.aws.s3.view
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offline files list. */
@RunWith(RobolectricTestRunner::class)
class OfflineFilesActivityTest {
    /**
     * Gives the list a fixed 1080 by 1920 size and lays it out, because RecyclerView binds rows
     * only during layout. Every adapter position must then have a holder, so the !! fails if the
     * rows do not all fit.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Collects TextView texts depth-first in child order, so a row reads in the order its layout
     * nests the views.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun offlineFilesListCompletedDownloadsAndOpenTheirObject() {
        val dao = TransferHost.freshDatabase().transferRecordDao
        val empty = Robolectric.buildActivity(OfflineFilesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.view<View>(R.id.empty_view).visibility)

        val local = File(TransferHost.app.cacheDir, "files/1700000000000-cat.png")
        dao.insert(TransferTask(1, "photos", "trip/cat.png", TransferDirection.DOWNLOAD).apply {
            state = TransferState.COMPLETED; totalBytes = 2048; destFilePath = local.path; eTag = "etag-1"
            startedAt = Date(0); updatedAt = Date(1000)
        })
        // A completed upload is also stored; the single row asserted below shows that uploads are
        // left out.
        dao.insert(TransferTask(1, "photos", "up.txt", TransferDirection.UPLOAD).apply { state = TransferState.COMPLETED })
        val activity = Robolectric.buildActivity(OfflineFilesActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.view<View>(R.id.empty_view).visibility)
        val row = rows(activity.view<RecyclerView>(R.id.recyclerView)).single()
        // 2048 bytes print as 2.0 KB (2048 / 1024), and the key trip/cat.png splits into the
        // folder trip/ and the name cat.png. Date(0) and Date(1000) are one second apart, so the
        // minute shown is the same whichever of the two the row prints.
        assertEquals(listOf("photos", "trip/", "cat.png", "STANDARD · 2.0 KB · 1970-01-01 00:00"), texts(row))

        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(S3ObjectDetailActivity::class.java.name, started.component!!.className)
        val summary = S3ObjectDetailActivity.objectSummary
        assertEquals(listOf("photos", "trip/cat.png", 2048L, "etag-1"), listOf(summary.getBucketName(), summary.key, summary.size, summary.eTag))
    }
}
