/*
 * Checks TransferListActivity with an empty task list and with one running task placed in a fresh
 * BackgroundTasks instance. The second test lays the list out by hand to read the row. It then
 * finds the row's ProgressView animation thread among threads that did not exist before the test.
 * Finally it checks that pausing empties the list and that destroying the screen lets that thread
 * end.
 */
package mr.onno.aws.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tasks.BackgroundTasks
import mr.onno.aws.R
import mr.onno.aws.s3.view
import mr.onno.aws.services.TransferDirection
import mr.onno.aws.services.TransferState
import mr.onno.aws.services.TransferTask
import org.galrerio.gui.ProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * TransferListActivity, started by name.
 */
@RunWith(RobolectricTestRunner::class)
class TransferListActivityTest {
    @Test
    fun transferListActivityShowsItsListAndCloses() {
        val activity = Robolectric.buildActivity(TransferListActivity::class.java).setup().get()
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        assertEquals(0, list.adapter!!.itemCount)
        activity.view<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    // Rules: each task is a row showing it until the screen pauses; a row's progress view
    // animates only while it is on screen.
    @Test
    fun eachTaskIsARowUntilTheScreenPauses() {
        // Threads alive before the screen starts, kept so the animation thread can be told apart
        // from them.
        val others = Thread.getAllStackTraces().keys
        // A fresh instance keeps tasks from earlier tests out of the list.
        BackgroundTasks.instance = BackgroundTasks()
        BackgroundTasks.instance.tasks.add(TransferTask(1, "photos", "docs/cat.jpg", TransferDirection.DOWNLOAD).apply {
            totalBytes = 2048; bytesTransferred = 512; state = TransferState.RUNNING })
        try {
            val controller = Robolectric.buildActivity(TransferListActivity::class.java).setup()
            val list = controller.get().view<RecyclerView>(R.id.recyclerView)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            // 512 of 2048 bytes is 25%, printed as "512 B / 2.0 KB (25%)" and set on the progress
            // view as 25.
            assertEquals(listOf("cat.jpg", "512 B / 2.0 KB (25%) · RUNNING"),
                listOf(R.id.status_label, R.id.status).map { row.findViewById<TextView>(it)!!.text.toString() })
            assertEquals(25f, row.findViewById<ProgressView>(R.id.progressView)!!.progress)

            // The row's animation thread, once it runs (the machine may be busy).
            var animation = emptyList<Thread>()
            val end = System.currentTimeMillis() + 10_000
            while (animation.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                // A new thread counts as the animation when any frame of its stack comes from
                // ProgressView or a nested class, since those class names share the prefix. The
                // loop polls every 20 ms for up to ten seconds.
                animation = Thread.getAllStackTraces().keys.filter { thread ->
                    thread !in others && thread.stackTrace.any { it.className.startsWith(ProgressView::class.java.name) }
                }
            }
            assertEquals(1, animation.size)
            // Pausing drops the rows. After destroy, the thread is given five seconds to end.
            controller.pause()
            assertEquals(0, list.adapter!!.itemCount)
            controller.stop().destroy()
            animation.single().join(5000)
            assertFalse(animation.single().isAlive)
        } finally {
            // Empties the shared task list even when an assertion above fails.
            BackgroundTasks.instance.tasks.clear()
        }
    }
}
