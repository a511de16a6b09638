/*
 * Shows a list of transfer tasks in a RecyclerView, one row per task in list order.
 * onCreateViewHolder inflates the row layout, checks that every required child view exists and
 * wraps the found text views in a binding on a new holder. onBindViewHolder then fills those views
 * from the task at the given position and makes a tap on the row open the object.
 */
package mr.onno.aws.ui.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.browser.RowOpenClickListener;
import binding.ViewBindingHolder;
import format.FormatUtils;
import listing.ListEntry;
import mr.onno.aws.R;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.services.TransferTask;

public final class OfflineFilesAdapter extends RecyclerView.Adapter {
    /**
     * Expected to hold TransferTask entries, since the bind step casts each one.
     */
    public final List items;

    public OfflineFilesAdapter(OfflineFilesActivity activity, List items) {
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        final TransferTask item = (TransferTask) this.items.get(position);
        fileViewHolder.getClass();
        // Strips any path up to the last slash or backslash, so a key docs/report.pdf gives
        // report.pdf, which is shown in the third text line.
        final String fileName = item.objectKey.replaceAll("^.*[\\/\\\\]", "");
        ((TextView) fileViewHolder.binding.keyView).setText(item.bucket);
        ((TextView) fileViewHolder.binding.labelView).setText(ListEntry.directoryOf(item.objectKey));
        ((TextView) fileViewHolder.binding.subSubLabelView).setText(fileName);
        // Joins storage class, formatted size and start time with middle dots; the date uses
        // Locale.US so its digits and format don't follow the device locale.
        final String meta = item.storageClass + " · " + FormatUtils.formatSize(item.totalBytes) + " · " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(item.startedAt);
        ((TextView) fileViewHolder.binding.subLabelView).setText(meta);
        // Builds an object summary from the stored task fields, with updatedAt as last-modified,
        // so the click listener gets the bucket, key, size, ETag and modification time.
        ObjectSummary objectSummary = new ObjectSummary();
        objectSummary.setBucketName(item.bucket);
        objectSummary.setKey(item.objectKey);
        objectSummary.setSize(item.totalBytes);
        objectSummary.setETag(item.eTag);
        objectSummary.setLastModified(item.updatedAt);
        ((RelativeLayout) fileViewHolder.binding.root).setOnClickListener(new RowOpenClickListener(objectSummary, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.temp_row, null, false);
        // Before each lookup, missingId is set to the id being checked, so the exception names the first
        // missing view.
        int missingId = R.id.key;
        TextView keyView = ViewBindings.findChildViewById(view, R.id.key);
        if (keyView != null) {
            missingId = R.id.label;
            TextView labelView = ViewBindings.findChildViewById(view, R.id.label);
            if (labelView != null) {
                missingId = R.id.left_icon;
                // The icon and chevron are only checked for presence; they are not kept in the
                // binding.
                if (ViewBindings.findChildViewById(view, R.id.left_icon) != null) {
                    missingId = R.id.option_chevron;
                    if (ViewBindings.findChildViewById(view, R.id.option_chevron) != null) {
                        missingId = R.id.sub_label;
                        TextView subLabelView = ViewBindings.findChildViewById(view, R.id.sub_label);
                        if (subLabelView != null) {
                            missingId = R.id.sub_sub_label;
                            TextView subSubLabelView = ViewBindings.findChildViewById(view, R.id.sub_sub_label);
                            if (subSubLabelView != null) {
                                final RelativeLayout relativeLayout = (RelativeLayout) view;
                                ViewBindingHolder bindingHolder = new ViewBindingHolder(relativeLayout, keyView, labelView, subLabelView, subSubLabelView, 5);
                                FileViewHolder fileViewHolder = new FileViewHolder(relativeLayout);
                                fileViewHolder.binding = bindingHolder;
                                return fileViewHolder;
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, so a row layout lacking any of the six ids fails
        // when the holder is created rather than during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
