/*
 * Handles a dialog button press in one of three ways chosen by kind. On the key setup screen it
 * either reopens the form for editing or closes the screen. On the object detail screen it starts
 * a download through the existing download button when the transfer service is bound. The which
 * argument is ignored, so the same action runs for whichever button the listener is attached to.
 */
package mr.onno.aws.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public DialogClickHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                KeySetupActivity keySetupActivity = (KeySetupActivity) this.activity;
                keySetupActivity.getClass();
                // Closes the dialog, then hides the progress bar and shows every input again so the
                // form can be edited.
                dialog.dismiss();
                keySetupActivity.views.progressBar.setVisibility(View.GONE);
                keySetupActivity.views.profileNameBox.setVisibility(View.VISIBLE);
                keySetupActivity.views.accessKeyBox.setVisibility(View.VISIBLE);
                keySetupActivity.views.secretKeyBox.setVisibility(View.VISIBLE);
                keySetupActivity.views.loginButton.setVisibility(View.VISIBLE);
                keySetupActivity.views.regionBox.setVisibility(View.VISIBLE);
                keySetupActivity.views.endpointBox.setVisibility(View.VISIBLE);
                keySetupActivity.views.accessModeBox.setVisibility(View.VISIBLE);
                keySetupActivity.views.bucketBox.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Kind 1 also requires a KeySetupActivity; any other activity type throws
                // ClassCastException here.
                Activity setupActivity = (KeySetupActivity) this.activity;
                setupActivity.getClass();
                dialog.dismiss();
                setupActivity.finish();
                return;
            default:
                S3ObjectDetailActivity s3ObjectDetailActivity = (S3ObjectDetailActivity) this.activity;
                // Clicking the button reuses its own click handler, so the download path stays in
                // one place; without a bound service, a short toast asks the user to try later.
                if (s3ObjectDetailActivity.serviceBound) {
                    s3ObjectDetailActivity.downloadButton.performClick();
                } else {
                    Toast.makeText(s3ObjectDetailActivity, "Transfer Service is not available. Please try later", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed in both branches, after the click or the toast.
                dialog.dismiss();
                return;
        }
    }
}
