/*
 * Shows each transfer task as a row with its file name, a progress bar, and a line with sizes and
 * state. onCreateViewHolder inflates item_transfer_list and wraps its three views in an
 * EventDataHelper held by a TransferViewHolder. onBindViewHolder then fills them from the
 * TransferListItem at that position.
 */
package mr.onno.aws.ui.activities;

import app.events.EventDataHelper;
import format.FormatUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import mr.onno.aws.R;
import mr.onno.aws.services.TransferTask;

import org.galrerio.gui.ProgressView;

/**
 * Reads activity.items on each call, so the count and positions follow changes to that
 * list.
 */
public final class TransferListAdapter extends RecyclerView.Adapter {
    public final TransferListActivity activity;

    public TransferListAdapter(TransferListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var viewHolder = (TransferViewHolder) holder;
        // Every entry in activity.items must be a TransferListItem, or this cast throws.
        var item = (TransferListItem) activity.items.get(position);
        // For the percent below, 512 of 2048 bytes gives 51200 / 2048 = 25. The 100L keeps the
        // multiplication in long arithmetic.
        TransferTask task = item.task;
        // An empty transfer has no progress ratio; avoid dividing by zero.
        int percent = task.totalBytes > 0 ? (int) ((task.bytesTransferred * 100L) / task.totalBytes) : 0;

        // Every bind sets both text views and the progress from the item and makes the progress
        // view visible, so a recycled holder shows no leftover state.
        var progress = (ProgressView) viewHolder.binding.factory;
        ((TextView) viewHolder.binding.listener).setText(task.objectKey.replaceAll("^.*[\\/\\\\]", ""));
        // The label above shows the key after its last forward or back slash, so photos/trip/a.jpg
        // appears as a.jpg. The status line below joins the transferred and total sizes, the
        // percent and the task state.
        progress.setProgress(percent);
        ((TextView) viewHolder.binding.cache).setText(FormatUtils.formatSize(task.bytesTransferred) + " / "
                + FormatUtils.formatSize(task.totalBytes) + " (" + percent + "%) · " + task.state);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_list, null, false);
        // missingId follows each lookup, so the exception names the first view missing from the
        // row layout. The row root must be a RelativeLayout.
        int missingId = R.id.progressView;
        ProgressView progress = ViewBindings.findChildViewById(view, R.id.progressView);
        if (progress != null) {
            missingId = R.id.status;
            TextView status = ViewBindings.findChildViewById(view, R.id.status);
            if (status != null) {
                missingId = R.id.status_label;
                TextView label = ViewBindings.findChildViewById(view, R.id.status_label);
                if (label != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    return new TransferViewHolder(new EventDataHelper(root, progress, status, label, 12));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
