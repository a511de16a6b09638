/*
 * Holds the seven views of one transfers-list row as final fields, set once by the constructor.
 * Arguments go in field order, and five of them are TextViews, so swapping two compiles but fills
 * the wrong slots. Unlike the other bindings, it does not implement ViewBinding.
 */
package app.tasks;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of a row of the transfers list.
 */
public final class TransferItemBinding {
    public final RelativeLayout root;
    public final TextView bucketView;
    public final TextView cancelView;
    public final TextView dirNameView;
    public final TextView infoView;
    public final TextView fileNameView;
    public final ProgressBar progressBar;

    public TransferItemBinding(RelativeLayout root, TextView bucketView, TextView cancelView, TextView dirNameView,
            TextView infoView, TextView fileNameView, ProgressBar progressBar) {
        this.root = root;
        this.bucketView = bucketView;
        this.cancelView = cancelView;
        this.dirNameView = dirNameView;
        this.infoView = infoView;
        this.fileNameView = fileNameView;
        this.progressBar = progressBar;
    }
}
