/*
 * Turns each transfer update into the progress bar and label on the object detail screen. Once the
 * task is completed or cancelled, it also hides the progress area and switches the screen's
 * controls. Any other state only refreshes the progress.
 */
package mr.onno.aws.ui.activities;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import format.FormatUtils;
import mr.onno.aws.services.TransferState;
import mr.onno.aws.services.TransferTask;

public final class DownloadProgressHandler {
    public final S3ObjectDetailActivity activity;

    public DownloadProgressHandler(S3ObjectDetailActivity activity) {
        this.activity = activity;
    }

    public final void onTransferUpdate(TransferTask transferTask) {
        // An empty object has no progress ratio; avoid dividing by zero.
        int percent = transferTask.totalBytes > 0 ? (int) ((transferTask.bytesTransferred * 100L) / transferTask.totalBytes) : 0;
        // The percent above uses long arithmetic before dividing: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, so the label ends in (25%).
        String progressLabel = FormatUtils.formatSize(transferTask.bytesTransferred) + " / " + FormatUtils.formatSize(transferTask.totalBytes) + " (" + percent + "%)";
        activity.progressView.setProgress(percent);
        activity.progressText.setText(progressLabel);
        TransferState transferState = transferTask.state;
        if (transferState == TransferState.COMPLETED) {
            // For a completed task, destFilePath holds the destination path, and only its last name
            // segment is shown.
            String message = "Download Completed: " + new File(transferTask.destFilePath).getName();
            StringBuilder sb = new StringBuilder("DownloadComplete: record: ");
            sb.append(transferTask.id);
            sb.append(", dest: ");
            sb.append(transferTask.destFilePath);
            // The log gets the task id and the full destination path, while the toast shows only
            // the file name.
            S3ObjectDetailActivity.log(sb.toString());
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.progressContainer.setVisibility(View.GONE);
            activity.showOfflineControls();
            return;
        }
        if (transferState == TransferState.CANCELLED) {
            // The regex drops everything up to the last slash or backslash, so a key photos/a.jpg
            // is shown as a.jpg.
            Toast.makeText(activity, "Download Cancelled: " + transferTask.objectKey.replaceAll("^.*[\\/\\\\]", ""), Toast.LENGTH_SHORT).show();
            activity.progressContainer.setVisibility(View.GONE);
            activity.showIdleControls();
        }
    }
}
