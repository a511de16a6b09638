package app.transfer.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.BaseTransferActivity;
import mr.onno.aws.ui.activities.DialogButtonListener;
import mr.onno.aws.ui.activities.DialogClickListener;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

public final class TransferAlertClickListener implements View.OnClickListener {

    public final PlainTransferActivity activity;
    public final TransferTask service;

    public TransferAlertClickListener(PlainTransferActivity activity, TransferTask service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        // PlainTransferActivity is used through its BaseTransferActivity type here.
        BaseTransferActivity activity = this.activity;
        TransferTask service = this.service;
        // Cancelling needs the bound service. Until serviceBound is true, a toast asks the user to
        // retry and no dialog opens.
        if (activity.serviceBound) {
            // Only the positive button's listener receives the activity and the service.
            new MaterialAlertDialogBuilder(activity)
                    .setTitle("Confirm")
                    .setMessage("The transfer will be cancelled, and the progress will be lost. The transfer might start from beginning, when resumed/started from fresh.")
                    .setPositiveButton("Proceed Cancel", new DialogClickListener(
                            activity, service, 2
                    ))
                    .setNegativeButton("Dismiss", new DialogButtonListener(9))
                    .show();
        } else {
            Toast.makeText(activity,
                    "Transfer Service is not attached yet, try again after sometime",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
