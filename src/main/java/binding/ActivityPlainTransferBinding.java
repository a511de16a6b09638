/*
 * Wraps a root and two child views, fixed at construction, and casts them on demand:
 * getProgressBar treats primaryView as a ProgressBar, and getRecyclerView treats secondaryView as
 * a RecyclerView. For a kind whose views are other types, those getters throw ClassCastException;
 * getRoot returns root unchanged.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen with a root, a first view (a bar or button) and a second view (a list or
 * page); kind tells the screens apart.
 */
public final class ActivityPlainTransferBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View primaryView;
    public final View secondaryView;

    public ActivityPlainTransferBinding(View root, View primaryView, View secondaryView, int kind) {
        this.kind = kind;
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public ProgressBar getProgressBar() {
        return (ProgressBar) primaryView;
    }

    public RecyclerView getRecyclerView() {
        return (RecyclerView) secondaryView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
