package app.transfer.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.TransferItemBinding;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

public final class TransferViewHolder extends RecyclerView.ViewHolder {

    public final PlainTransferActivity activity;
    public final TransferItemBinding binding;

    public TransferViewHolder(
            PlainTransferActivity activity,
            TransferItemBinding binding
    ) {
        // The binding's root must be a RelativeLayout, otherwise construction throws
        // ClassCastException.
        super((RelativeLayout) binding.root);
        this.activity = activity;
        this.binding = binding;
    }
}
