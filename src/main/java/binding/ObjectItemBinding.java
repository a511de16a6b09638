/*
 * Holds one object row's five views as final fields, set by the constructor in field order;
 * getRoot returns rootLayout. Both text views and both image views share a type, so swapped
 * arguments compile but land in the wrong slots.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one object_item row.
 */
public final class ObjectItemBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView icon;
    public final TextView detailText;
    public final TextView nameText;
    public final ImageView moreButton;

    public ObjectItemBinding(RelativeLayout rootLayout, ImageView icon, TextView detailText,
            TextView nameText, ImageView moreButton) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.detailText = detailText;
        this.nameText = nameText;
        this.moreButton = moreButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
