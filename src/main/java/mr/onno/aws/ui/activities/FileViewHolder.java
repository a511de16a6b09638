/*
 * Row holder whose binding starts null and is filled in by the adapter right after construction.
 */
package mr.onno.aws.ui.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingHolder;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public ViewBindingHolder binding;

    public FileViewHolder(View view) {
        super(view);
    }
}
