/*
 * Click listener for the key setup screen: index 0 forwards the clicked view to onLoginAction, and
 * any other index finishes the activity.
 */
package mr.onno.aws.ui.activities;

import android.view.View;

public final class KeySetupClickListener implements View.OnClickListener {
    public final int index;
    public final KeySetupActivity activity;

    public KeySetupClickListener(KeySetupActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeySetupActivity keySetupActivity = this.activity;
        switch (this.index) {
            case 0:
                keySetupActivity.onLoginAction(view);
                return;
            // Every nonzero index, negative ones included, closes the screen.
            default:
                keySetupActivity.finish();
                return;
        }
    }
}
