/*
 * RecyclerView holder for one transfer row. The binding's root view becomes the item view, and the
 * binding and owning activity stay on the holder for code that fills the row.
 */
package app.transfer.ui;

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
        super(binding.root);
        this.activity = activity;
        this.binding = binding;
    }
}
