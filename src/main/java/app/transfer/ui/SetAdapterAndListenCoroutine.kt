/*
 * Sets the list's adapter and hides the progress bar before registering the activity as
 * progressListener, so progress callbacks come after the list is ready. It touches views, so it
 * belongs on Main.
 */
package app.transfer.ui

import android.view.View
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity

class SetAdapterAndListenCoroutine(private val activity: PlainTransferActivity) {
    /**
     * This does the same as SetAdapterCoroutine, and then registers the activity as the transfer
     * service's listener after the adapter is attached.
     */
    suspend operator fun invoke() {
        //update UI
        activity.binding.apply {
            recyclerView.adapter = activity.adapter
            progressBar.visibility = View.GONE
        }
        //bind service
        activity.transferService.progressListener = activity
    }
}
