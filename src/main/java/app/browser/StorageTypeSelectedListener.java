package app.browser;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import mr.onno.aws.ui.SimpleDropDownBox;
import mr.onno.aws.ui.SimpleEditBox;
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
        int which = position;
        // position indexes options directly, so the list must match the dropdown entries in the
        // same order.
        String selectedOption = (String) this.options.get(which);

        // Without a change listener the click does nothing. Otherwise the listener must be that
        // callback type and hold a KeySetupActivity, or the casts throw. Options other than the
        // two names leave both fields as they were.
        ItemChangedListener listener = this.dropDown.itemChangedListener;
        if (listener != null) {
            androidx.core.view.inputmethod.a callback = (androidx.core.view.inputmethod.a) listener;
            KeySetupActivity activity = (KeySetupActivity) callback.k;
            // Toggle the key setup fields for the chosen storage type
            if ("AWS S3".equals(selectedOption)) {
                ((SimpleDropDownBox) activity.binding.awsS3DropDown).setVisibility(0);
                ((SimpleEditBox) activity.binding.s3CompatibleEditBox).setVisibility(8);
            } else if ("S3 Compatible".equals(selectedOption)) {
                ((SimpleDropDownBox) activity.binding.awsS3DropDown).setVisibility(8);
                ((SimpleEditBox) activity.binding.s3CompatibleEditBox).setVisibility(0);
            }
        }
    }
}
