/*
 * Binds the activity's transfer records to RecyclerView rows. getItemCount and onBindViewHolder
 * read activity.records directly, so the records must be set before the adapter is attached, and
 * rows map to that list by position. onCreateViewHolder inflates item_transfer and builds a
 * TransferItemBinding by hand. onBindViewHolder fills in the bucket, directory, file name, and a
 * size · state · direction line. For running transfers it also shows a progress bar and a Cancel
 * link.
 */
package app.transfer.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.tasks.TransferItemBinding
import format.FormatUtils
import listing.ListEntry
import mr.onno.aws.R
import mr.onno.aws.services.TransferState
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity

class TransferAdapter(private val activity: PlainTransferActivity) : RecyclerView.Adapter<TransferViewHolder>() {

    /**
     * The list is read on each call, so a replaced activity.records appears only after the adapter
     * is notified.
     */
    override fun getItemCount() = activity.records.size

    override fun onBindViewHolder(holder: TransferViewHolder, position: Int) {
        val record = activity.records[position]
        val objectKey = record.objectKey
        val directory = ListEntry.directoryOf(objectKey)
        // The greedy regex removes everything up to the last slash or backslash. For example,
        // "docs/reports/a.txt" becomes "a.txt", and a key with no separator is kept whole.
        val fileName = objectKey.replace("^.*[\\/\\\\]".toRegex(), "")
        val infoText = "${FormatUtils.formatSize(record.totalBytes)} · ${record.state} · ${record.direction}"

        holder.binding.apply {
            bucketView.text = record.bucket
            dirNameView.text = directory
            fileNameView.text = fileName
            infoView.text = infoText

            val html = "<u>Cancel</u>"
            val cancel = Html.fromHtml(html)
            // Html.fromHtml renders the <u> tag, so the label shows as underlined "Cancel".
            cancelView.text = cancel

            // Only running transfers show progress and the cancel link. Every other state hides
            // both.
            progressBar.visibility = if (record.state == TransferState.RUNNING) View.VISIBLE else View.GONE
            cancelView.visibility = if (record.state == TransferState.RUNNING) View.VISIBLE else View.GONE
            if (record.state == TransferState.RUNNING) {
                // The percentage is computed in Long before toInt. For example, 512 of 2048 bytes
                // gives 25. A total of zero counts as 100, which avoids dividing by zero.
                progressBar.progress = if (record.totalBytes == 0L) 100 else (record.bytesTransferred * 100 / record.totalBytes).toInt()
                cancelView.setOnClickListener(TransferAlertClickListener(holder.activity, record))
            } else {
                // Holders are recycled, so without this a reused row would keep the previous
                // record's cancel action.
                cancelView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder {
        // With a null parent, the root's XML layout params are not applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transfer, null, false)
        // look up each child view in turn; the first one not found is reported
        var missingId = R.id.bucket
        val bucketView = ViewBindings.findChildViewById<TextView>(view, R.id.bucket)
        if (bucketView != null) {
            missingId = R.id.cancel
            val cancelView = ViewBindings.findChildViewById<TextView>(view, R.id.cancel)
            if (cancelView != null) {
                missingId = R.id.dir_name
                val dirNameView = ViewBindings.findChildViewById<TextView>(view, R.id.dir_name)
                if (dirNameView != null) {
                    missingId = R.id.icon
                    // The two icon views are only checked for presence; the binding does not keep
                    // them.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                        missingId = R.id.icon_right
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon_right) != null) {
                            missingId = R.id.detailText
                            val infoView = ViewBindings.findChildViewById<TextView>(view, R.id.detailText)
                            if (infoView != null) {
                                missingId = R.id.nameText
                                val fileNameView = ViewBindings.findChildViewById<TextView>(view, R.id.nameText)
                                if (fileNameView != null) {
                                    missingId = R.id.progress_bar
                                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                                    if (progressBar != null) {
                                        // The cast requires the layout root to be a
                                        // RelativeLayout.
                                        val binding = TransferItemBinding(view as RelativeLayout, bucketView, cancelView,
                                                dirNameView, infoView, fileNameView, progressBar)
                                        return TransferViewHolder(activity, binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. missingId then names the first absent view: if bucket
        // exists but cancel does not, the message names cancel.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
