/*
 * Runs after an object changes to refresh the view. With no bucket selected it fetches the bucket
 * list; otherwise it reloads currentPath with true as the second argument. The action code only
 * decides whether the deletion toast appears first.
 */
package mr.onno.aws.ui.activities;

import android.widget.Toast;

/**
 * Action 0 shows an "Object Deleted" toast and then reloads. Any other action only reloads.
 */
public final class ReloadListingRunnable implements Runnable {
    public final int action;
    public final S3ViewerActivity activity;

    public ReloadListingRunnable(S3ViewerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every code except 0, negative codes included, takes the default branch.
        switch (this.action) {
            case 0: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                // Toast.show needs a thread with a Looper, so this must run on the main thread,
                // for example through runOnUiThread.
                Toast.makeText(s3ViewerActivity, "Object Deleted", Toast.LENGTH_SHORT).show();
                // With no bucket selected the bucket list is reloaded. Otherwise the current
                // directory is reloaded.
                if (s3ViewerActivity.selectedBucket == null) {
                    s3ViewerActivity.fetchBuckets();
                    return;
                } else {
                    s3ViewerActivity.loadDir(s3ViewerActivity.currentPath, true);
                    return;
                }
            }
            default: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                if (s3ViewerActivity.selectedBucket == null) {
                    s3ViewerActivity.fetchBuckets();
                    return;
                } else {
                    s3ViewerActivity.loadDir(s3ViewerActivity.currentPath, true);
                    return;
                }
            }
        }
    }
}
