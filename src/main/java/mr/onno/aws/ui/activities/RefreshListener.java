/*
 * Serves S3ViewerActivity both as a pull-to-refresh listener and as an activity-result callback
 * whose behaviour depends on the action code. A refresh reloads the bucket list when no bucket is
 * selected and the current directory otherwise. Results lead to the setup or loading screen,
 * depending on viewState and how many access profiles the DAO holds.
 */
package mr.onno.aws.ui.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final int action;
    public final S3ViewerActivity activity;

    public RefreshListener(S3ViewerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        switch (this.action) {
            case 2: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) result;
                // Action 2 ignores the result itself and checks only viewState and the profile
                // count. VIEW_BUCKETS with no profiles goes to setup, and VIEW_SETUP with profiles
                // goes to loading.
                if (s3ViewerActivity.viewState == S3ViewerActivity.VIEW_BUCKETS && s3ViewerActivity.accessProfileDao.getProfileCount() == 0) {
                    s3ViewerActivity.showSetupScreen();
                    return;
                } else {
                    if (s3ViewerActivity.viewState == S3ViewerActivity.VIEW_SETUP && s3ViewerActivity.accessProfileDao.getProfileCount() != 0) {
                        s3ViewerActivity.showLoadingScreen();
                        return;
                    }
                    return;
                }
            }
            // Any action other than 2 also ignores the result. It goes to setup only when no
            // profile exists; with profiles it does nothing.
            default: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                if (s3ViewerActivity.accessProfileDao.getProfileCount() == 0) {
                    s3ViewerActivity.showSetupScreen();
                    return;
                }
                return;
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        S3ViewerActivity s3ViewerActivity = this.activity;
        // With no bucket selected there is no directory to reload, so the bucket list is fetched
        // instead; otherwise currentPath is reloaded with the true flag.
        if (s3ViewerActivity.selectedBucket == null) {
            s3ViewerActivity.fetchBuckets();
        } else {
            s3ViewerActivity.loadDir(s3ViewerActivity.currentPath, true);
        }
    }
}
