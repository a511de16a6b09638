/*
 * Row holder whose binding starts null and is set by ObjectListAdapter.onCreateViewHolder before
 * any bind reads it.
 */
package app.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ObjectItemBinding;

public final class ObjectViewHolder extends RecyclerView.ViewHolder {
    public ObjectItemBinding binding;

    public ObjectViewHolder(View itemView) {
        super(itemView);
    }
}
