/*
 * Dialog button handler whose action code decides what a click does with the target activity and
 * data. Codes 0 and 1 cast the target to S3ViewerActivity and start a Task on a new thread, with
 * either the data object or a built directory path. Any other code casts it to
 * PlainTransferActivity and cancels the given TransferTask through the bound service.
 */
package mr.onno.aws.ui.activities;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.browser.ObjectSummaryHolder;
import app.tasks.Task;
import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object data;
    public final BaseTransferActivity target;

    public DialogClickListener(BaseTransferActivity target, Object data, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                S3ViewerActivity s3ViewerActivity = (S3ViewerActivity) this.target;
                new Thread(new Task(14, s3ViewerActivity, (ObjectSummaryHolder) this.data)).start();
                dialog.dismiss();
                return;
            }
            case 1: {
                S3ViewerActivity s3ViewerActivity = (S3ViewerActivity) this.target;
                String name = ((EditText) this.data).getText().toString();
                // Example: currentPath "photos/" and name "cats" give "photos/cats/"; an empty
                // currentPath with name "cats" gives "cats/".
                String path = s3ViewerActivity.currentPath + name + "/";
                // The appended slash keeps path non-empty, so charAt(0) is safe. Only one leading
                // slash is removed, so currentPath "/" and name "x" give "x/".
                if (path.charAt(0) == '/') {
                    path = path.substring(1);
                }
                Log.e("S3ViewerActivity", "Creating Directory: " + path);
                new Thread(new Task(13, s3ViewerActivity, path)).start();
                dialog.dismiss();
                return;
            }
            default: {
                PlainTransferActivity plainTransferActivity = (PlainTransferActivity) this.target;
                // Without a bound service nothing is cancelled; the user only sees a toast.
                if (plainTransferActivity.serviceBound) {
                    plainTransferActivity.transferService.cancelTransfer((TransferTask) this.data);
                } else {
                    Toast.makeText(plainTransferActivity, "Transfer Service is not available. Please try later", Toast.LENGTH_SHORT).show();
                }
                // dialog may be null here, so it is checked before dismissing.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
