/*
 * When the detail activity holds its transfer-service binding, a click cancels the record that
 * activity finds. The dialog is dismissed on every click, bound or not.
 */
package mr.onno.aws.ui.activities;

import android.content.DialogInterface;

/**
 * The object screen's "Proceed Cancel" button: cancels the running download of the object shown.
 */
public final class TransferDialogListener implements DialogInterface.OnClickListener {
    public final S3ObjectDetailActivity activity;
    public final int kind;

    public TransferDialogListener(S3ObjectDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a binding there is no service to call, so the click only closes the dialog.
        if (activity.serviceBound) {
            activity.transferService.cancelTransfer(activity.findRecord());
        }
        dialog.dismiss();
    }
}
