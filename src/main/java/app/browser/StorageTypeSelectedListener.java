package app.browser;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import mr.onno.aws.ui.SimpleDropDownBox;
import mr.onno.aws.ui.activities.KeySetupActivity;

public final class StorageTypeSelectedListener implements AdapterView.OnItemClickListener {
    public final SimpleDropDownBox dropDown;
    public final List options;

    public StorageTypeSelectedListener(
            SimpleDropDownBox dropDown,
            List options
    ) {
        this.dropDown = dropDown;
        this.options = options;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes options directly, so the list must match the dropdown entries in the
        // same order.
        String selectedOption = (String) this.options.get(position);

        // Without a change listener the click does nothing. Otherwise the listener hears the
        // option, and the box must sit in a KeySetupActivity, or the cast throws. Options other
        // than the two names leave both fields as they were.
        ItemChangeListener listener = this.dropDown.itemChangedListener;
        if (listener != null) {
            listener.onItemChanged(selectedOption);
            KeySetupActivity activity = (KeySetupActivity) this.dropDown.getContext();
            // Toggle the key setup fields for the chosen storage type
            if ("AWS S3".equals(selectedOption)) {
                activity.views.regionBox.setVisibility(View.VISIBLE);
                activity.views.endpointBox.setVisibility(View.GONE);
            } else if ("S3 Compatible".equals(selectedOption)) {
                activity.views.regionBox.setVisibility(View.GONE);
                activity.views.endpointBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
