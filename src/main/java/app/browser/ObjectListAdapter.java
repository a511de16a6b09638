/*
 * Shows a list of ListEntry values as RecyclerView rows, where each entry's value picks the row's
 * form: a String becomes a folder row and an ObjectSummary becomes a file row with storage class,
 * size and time. onCreateViewHolder inflates the object_item layout, finds its four child views
 * and wraps them in an ObjectItemBinding on an ObjectViewHolder. onBindViewHolder then fills that
 * binding for each position. Rows are reused, so each branch clears the click listener the other
 * branch sets.
 */
package app.browser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ObjectItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import listing.ListEntry;

import mr.onno.aws.R;
import mr.onno.aws.s3.ObjectSummary;

import format.FormatUtils;

public final class ObjectListAdapter extends RecyclerView.Adapter {
    /**
     * The list passed in is kept, not copied, and getItemCount and onBindViewHolder read it
     * directly.
     */
    public final ArrayList<ListEntry> items;
    /**
     * Text removed from keys and folder names to leave a short display name; for file rows a null
     * prefix switches to last-path-segment naming.
     */
    public final String prefix;

    public ObjectListAdapter(String prefix, ArrayList<ListEntry> items) {
        this.items = items;
        this.prefix = prefix;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ObjectViewHolder objectViewHolder = (ObjectViewHolder) holder;
        ListEntry item = items.get(position);
        Object value = item.value;
        // A value that is neither a String nor an ObjectSummary sets nothing, so the reused row
        // keeps whatever it showed before.
        boolean isFolder = value instanceof String;
        if (isFolder) {
            objectViewHolder.binding.moreButton.setVisibility(View.GONE);
            objectViewHolder.binding.icon.setImageResource(R.drawable.ic_folder);
            String folderName = (String) value;
            // String.replace drops every occurrence, not only the leading one; with prefix
            // "photos/" the value "photos/trips/" becomes "trips/" and then "trips".
            folderName = folderName.replace(this.prefix, "");
            folderName = folderName.replace("/", "");
            objectViewHolder.binding.nameText.setText(folderName);
            objectViewHolder.binding.detailText.setText("Folder");

            objectViewHolder.binding.rootLayout.getChildAt(0).setOnClickListener(new RowOpenClickListener(
                    (String)value,4
            ));
            // A recycled object row must not keep its object click.
            objectViewHolder.binding.rootLayout.setOnClickListener(null);
        } else {
            if (value instanceof ObjectSummary) {
                objectViewHolder.binding.moreButton.setVisibility(View.VISIBLE);
                // Mode 0 makes the more button open the Delete popup for this entry.
                objectViewHolder.binding.moreButton.setOnClickListener(new ObjectRowClickListener(item, 0));
                objectViewHolder.binding.icon.setImageResource(R.drawable.ic_file);

                ObjectSummary objectSummary = (ObjectSummary) value;
                if (prefix == null) {
                    // The greedy pattern removes everything up to the last slash or backslash, so
                    // "a/b/c.txt" shows as "c.txt".
                    objectViewHolder.binding.nameText.setText(objectSummary.getKey().replaceAll("^.*[\\/\\\\]", ""));
                } else {
                    // With prefix "docs/" the key "docs/report.pdf" shows as "report.pdf".
                    objectViewHolder.binding.nameText.setText(objectSummary.getKey().replace(prefix, "").replace("/", ""));
                }

                // Built on each bind; Locale.US keeps the digits fixed, and the time is shown in
                // the device's default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                String date = dateFormat.format(objectSummary.getLastModified());

                String details = objectSummary.getStorageClass() +
                        " · " +
                        FormatUtils.formatSize(objectSummary.getSize()) +
                        " · " +
                        date;
                objectViewHolder.binding.detailText.setText(details);

                objectViewHolder.binding.rootLayout.setOnClickListener(new ObjectRowClickListener(item, 1));
                // A recycled folder row must not keep its folder click.
                objectViewHolder.binding.rootLayout.getChildAt(0).setOnClickListener(null);
                // Clearing the listener leaves the child clickable, and a clickable child would
                // still take taps meant for the root layout's file listener.
                objectViewHolder.binding.rootLayout.getChildAt(0).setClickable(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's XML layout params are not applied at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.object_item, null, false);
        // id of the child looked up last, reported if it is missing
        int missingId = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            missingId = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(view, R.id.detailText);
            if (detailText != null) {
                missingId = R.id.nameText;
                TextView nameText = ViewBindings.findChildViewById(view, R.id.nameText);
                if (nameText != null) {
                    missingId = R.id.moreButton;
                    ImageView moreButton = ViewBindings.findChildViewById(view, R.id.moreButton);
                    if (moreButton != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        ObjectItemBinding binding = new ObjectItemBinding(rootLayout, icon, detailText, nameText, moreButton);
                        ObjectViewHolder viewHolder = new ObjectViewHolder(rootLayout);
                        viewHolder.binding = binding;
                        return viewHolder;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
