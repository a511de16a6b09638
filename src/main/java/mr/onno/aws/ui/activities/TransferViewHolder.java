/*
 * Holds a transfer row's bound views and uses the binding's source as the item view. Its progress
 * view is coloured once, when the holder is created, rather than on each bind.
 */
package mr.onno.aws.ui.activities;

import app.events.EventDataHelper;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.galrerio.gui.ProgressView;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
    public final EventDataHelper binding;

    public TransferViewHolder(EventDataHelper binding) {
        super((RelativeLayout) binding.source);

        this.binding = binding;

        var progress = (ProgressView) binding.factory;
        progress.setColorOne("#FD6500");
        progress.setColorTwo("#ffb482");
    }
}
