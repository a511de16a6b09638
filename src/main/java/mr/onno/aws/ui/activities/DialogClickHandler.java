package mr.onno.aws.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.ui.SimpleDropDownBox;
import mr.onno.aws.ui.SimpleEditBox;

/**
 * Handles the buttons of three dialogs, chosen by kind. Kinds 0 and 1 require a KeySetupActivity
 * and any other kind an S3ObjectDetailActivity; a mismatch throws ClassCastException on click.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public DialogClickHandler(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i2 = KeySetupActivity.defaultMode;
                KeySetupActivity keySetupActivity = (KeySetupActivity) this.activity;
                keySetupActivity.getClass();
                // Closes the dialog, then hides the progress bar (8 is View.GONE) and shows every
                // input again (0 is View.VISIBLE) so the form can be edited.
                dialogInterface.dismiss();
                ((ProgressBar) keySetupActivity.views.progressBar).setVisibility(8);
                ((SimpleEditBox) keySetupActivity.views.profileNameBox).setVisibility(0);
                ((SimpleEditBox) keySetupActivity.views.accessKeyBox).setVisibility(0);
                ((SimpleEditBox) keySetupActivity.views.secretKeyBox).setVisibility(0);
                ((Button) keySetupActivity.views.loginButton).setVisibility(0);
                ((SimpleDropDownBox) keySetupActivity.views.regionBox).setVisibility(0);
                ((SimpleEditBox) keySetupActivity.views.endpointBox).setVisibility(0);
                ((SimpleDropDownBox) keySetupActivity.views.accessModeBox).setVisibility(0);
                ((SimpleEditBox) keySetupActivity.views.bucketBox).setVisibility(0);
                return;
            case 1:
                int i3 = KeySetupActivity.defaultMode;
                Activity setupActivity = (KeySetupActivity) this.activity;
                setupActivity.getClass();
                // Closes the dialog before finishing so it is not left attached to a finishing
                // activity.
                dialogInterface.dismiss();
                setupActivity.finish();
                return;
            default:
                ObjectSummary objectSummary = S3ObjectDetailActivity.objectSummary;
                S3ObjectDetailActivity s3ObjectDetailActivity = (S3ObjectDetailActivity) this.activity;
                // Enqueues only while the transfer service is bound; otherwise a short toast asks
                // the user to retry later.
                if (s3ObjectDetailActivity.serviceBound) {
                    s3ObjectDetailActivity.downloadButton.performClick();
                } else {
                    Toast.makeText(s3ObjectDetailActivity, "Transfer Service is not available. Please try later", 0).show();
                }
                // Runs whether or not the download was queued.
                dialogInterface.dismiss();
                return;
        }
    }
}
