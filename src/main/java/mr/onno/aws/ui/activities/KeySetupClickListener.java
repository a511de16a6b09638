package mr.onno.aws.ui.activities;

import android.view.View;

/**
 * Index 0 runs the login action; any other index closes the screen.
 */
public final class KeySetupClickListener implements View.OnClickListener {
    public final int index;
    public final KeySetupActivity activity;

    public KeySetupClickListener(KeySetupActivity keySetupActivity, int i) {
        this.index = i;
        this.activity = keySetupActivity;
    }

    @Override
    public final void onClick(View view) {
        KeySetupActivity keySetupActivity = this.activity;
        switch (this.index) {
            case 0:
                keySetupActivity.onLoginAction(view);
                return;
            default:
                int i = KeySetupActivity.defaultMode;
                keySetupActivity.finish();
                return;
        }
    }
}
