/*
 * Receives a directory listing result for S3ViewerActivity and shows it in the object list. On
 * error it shows the exception's class name and message in a dialog. On success it builds list
 * entries, directories first and then objects, and installs a new ObjectListAdapter. Both paths
 * hide the loading indicator and stop the refresh spinner.
 */
package mr.onno.aws.ui.activities;

import android.util.Log;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Iterator;

import app.browser.ObjectListAdapter;
import listing.ListEntry;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.services.ResultCallback;

public final class DirListener implements ResultCallback {
    public final S3ViewerActivity activity;

    public DirListener(S3ViewerActivity activity) {
        this.activity = activity;
    }

    @Override // mr.onno.aws.services.ResultCallback
    public final void onError(Exception exc) {
        S3ViewerActivity s3ViewerActivity = this.activity;
        new MaterialAlertDialogBuilder(s3ViewerActivity).setTitle("Error")
                .setMessage(exc.getClass().getSimpleName() + ": " + exc.getMessage())
                .setNeutralButton("Ok", new DialogButtonListener(8))
                .show();
        s3ViewerActivity.binding.listLoading.setVisibility(View.GONE);
        s3ViewerActivity.binding.refreshLayout.setRefreshing(false);
    }

    @Override // mr.onno.aws.services.ResultCallback
    public final void onSuccess(Object result) {
        // The result must be an S3ViewerActivity.DirResult; any other type throws
        // ClassCastException.
        S3ViewerActivity.DirResult dirResult = (S3ViewerActivity.DirResult) result;
        ArrayList entries = new ArrayList();
        Iterator<String> dirIterator = dirResult.dirs.iterator();
        // Directory names are added first, so they come before every object in entries.
        while (dirIterator.hasNext()) {
            entries.add(new ListEntry(dirIterator.next()));
        }
        Iterator<ObjectSummary> summaryIterator = dirResult.list.iterator();
        while (summaryIterator.hasNext()) {
            ObjectSummary summary = summaryIterator.next();
            // Both tests must pass: a zero-size object under any key is dropped, and so is a
            // non-empty object whose key equals currentPath.
            S3ViewerActivity s3ViewerActivity = this.activity;
            // Skip zero-size objects and the placeholder object of the current directory
            if (summary.getSize() != 0 && !summary.getKey().equals(s3ViewerActivity.currentPath)) {
                entries.add(new ListEntry(summary));
            }
        }
        this.activity.binding.listLoading.setVisibility(View.GONE);
        Log.e("S3ViewerActivity", "OnDirRetrieved(): size: " + entries.size());
        // The animation is scheduled before the adapter is set, so it runs on the layout pass that
        // the new adapter triggers.
        this.activity.binding.objectList.scheduleLayoutAnimation();
        this.activity.binding.objectList.setAdapter(new ObjectListAdapter(this.activity.currentPath, entries));
        this.activity.binding.refreshLayout.setRefreshing(false);
    }
}
