/*
 * Click handler that asks for confirmation before a transfer task is cancelled. When the
 * activity's service is bound, it shows a Material dialog with "Proceed Cancel" and "Dismiss"
 * buttons. Otherwise it shows a short toast and leaves the task untouched.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.DialogButtonListener;
import mr.onno.aws.ui.activities.DialogClickListener;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

public final class TransferAlertClickListener implements View.OnClickListener {

    public final PlainTransferActivity activity;
    public final TransferTask task;

    public TransferAlertClickListener(PlainTransferActivity activity, TransferTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        // serviceBound is read at click time, so a click made before the service attaches only
        // shows the toast, and the user can click again later.
        if (activity.serviceBound) {
            // Only the positive button's listener receives the activity and the task.
            new MaterialAlertDialogBuilder(activity)
                    .setTitle("Confirm")
                    .setMessage("The transfer will be cancelled, and the progress will be lost. The transfer might start from beginning, when resumed/started from fresh.")
                    .setPositiveButton("Proceed Cancel", new DialogClickListener(
                            activity, task, 2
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
