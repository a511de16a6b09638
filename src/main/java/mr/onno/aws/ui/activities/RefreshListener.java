package mr.onno.aws.ui.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Serves as both the swipe-to-refresh listener and an activity-result callback, and action picks
 * the result handling.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final int action;
    public final S3ViewerActivity activity;

    public RefreshListener(S3ViewerActivity s3ViewerActivity, int i) {
        this.action = i;
        this.activity = s3ViewerActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.action) {
            case 2: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                // Action 2 ignores the result itself and checks only viewState and the profile
                // count. State 2 with no profiles goes to setup, and state 1 with profiles goes to
                // loading.
                if (s3ViewerActivity.viewState == 2 && s3ViewerActivity.accessProfileDao.getProfileCount() == 0) {
                    s3ViewerActivity.showSetupScreen();
                    return;
                } else {
                    if (s3ViewerActivity.viewState == 1 && s3ViewerActivity.accessProfileDao.getProfileCount() != 0) {
                        s3ViewerActivity.showLoadingScreen();
                        return;
                    }
                    return;
                }
            }
            default: {
                S3ViewerActivity s3ViewerActivity = this.activity;
                int unused = S3ViewerActivity.DEFAULT_INDEX;
                // Other actions switch to the setup screen only when no profiles remain.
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
        // A refresh reloads the bucket list when no bucket is selected, and otherwise the current
        // directory.
        if (s3ViewerActivity.selectedBucket == null) {
            s3ViewerActivity.fetchBuckets();
        } else {
            s3ViewerActivity.loadDir(s3ViewerActivity.currentPath, true);
        }
    }
}
