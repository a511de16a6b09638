/*
 * Attaches the activity's adapter to its RecyclerView and hides the progress bar. Because it
 * changes views, callers run it on the main thread.
 */
package app.transfer.ui

import android.view.View
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity

class SetAdapterCoroutine(private val activity: PlainTransferActivity) {
    suspend operator fun invoke() {
        activity.binding.apply {
            recyclerView.adapter = activity.adapter
            progressBar.visibility = View.GONE
        }
    }
}
