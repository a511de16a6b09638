package mr.onno.aws.ui.activities;

import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import format.FormatUtils;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.services.TransferState;
import mr.onno.aws.services.TransferTask;

public final class DownloadProgressHandler {
    public final S3ObjectDetailActivity activity;

    public DownloadProgressHandler(S3ObjectDetailActivity s3ObjectDetailActivity) {
        this.activity = s3ObjectDetailActivity;
    }

    /**
     * Updates the progress bar and label on every report. Only COMPLETED and CANCELLED also close
     * the progress view; other states just refresh the numbers.
     */
    public final void onTransferUpdate(TransferTask transferTask) {
        ObjectSummary objectSummary = S3ObjectDetailActivity.objectSummary;
        S3ObjectDetailActivity s3ObjectDetailActivity = this.activity;
        // An empty object has no progress ratio; avoid dividing by zero.
        int i2 = transferTask.totalBytes > 0 ? (int) ((transferTask.bytesTransferred * 100L) / transferTask.totalBytes) : 0;
        Locale locale = Locale.US;
        String str = FormatUtils.formatSize(transferTask.bytesTransferred) + " / " + FormatUtils.formatSize(transferTask.totalBytes) + " (" + i2 + "%)";
        s3ObjectDetailActivity.progressView.setProgress(i2);
        s3ObjectDetailActivity.progressText.setText(str);
        TransferState transferState = transferTask.state;
        if (transferState == TransferState.COMPLETED) {
            // For a completed task, destFilePath holds the destination path, and only its last name
            // segment is shown.
            String str2 = "Download Completed: " + new File(transferTask.destFilePath).getName();
            StringBuilder sb = new StringBuilder("DownloadComplete: record: ");
            sb.append(transferTask.id);
            sb.append(", dest: ");
            sb.append(transferTask.destFilePath);
            S3ObjectDetailActivity.log(sb.toString());
            Toast.makeText(s3ObjectDetailActivity, str2, 0).show();
            // Hides the progress view before the activity's completion hook runs.
            s3ObjectDetailActivity.progressContainer.setVisibility(8);
            s3ObjectDetailActivity.showOfflineControls();
            return;
        }
        if (transferState == TransferState.CANCELLED) {
            // Shows the key's last segment, stripped by the same rule as the offline list.
            Toast.makeText(s3ObjectDetailActivity, "Download Cancelled: " + transferTask.objectKey.replaceAll("^.*[\\/\\\\]", ""), 0).show();
            s3ObjectDetailActivity.progressContainer.setVisibility(8);
            s3ObjectDetailActivity.showIdleControls();
        }
    }
}
