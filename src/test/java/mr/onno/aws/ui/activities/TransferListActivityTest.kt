package mr.onno.aws.ui.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mr.onno.aws.R
import mr.onno.aws.s3.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 8 of issue 5: TransferListActivity, started by name.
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
}
