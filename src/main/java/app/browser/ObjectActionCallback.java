/*
 * Serves as both a popup-menu click listener and a download-queued callback, with target cast to a
 * different type in each. On the menu path target is a ListEntry, and the entry's summary is
 * posted on the default EventBus. On the download path target is a detail activity, and that
 * activity's progress handler is registered under the new id.
 */
package app.browser;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import listing.ListEntry;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.ui.activities.S3ObjectDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback of one of two kinds, acting on target: 11 is a row's popup menu (target the
 * ListEntry), whose Delete posts the delete request; 9 receives the id of a download started from
 * the detail screen target.
 */
public final class ObjectActionCallback implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    /**
     * Cast at use without a check, so calling the method that does not match target's actual type
     * throws ClassCastException.
     */
    public final Object target;

    public ObjectActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The menu holds only Delete; the browser asks for confirmation before deleting.
        EventBus.getDefault().post(new ObjectSummaryHolder((ObjectSummary) ((ListEntry) this.target).value));
        return true;
    }

    /**
     * The detail screen's progress handler follows the transfer record with this id.
     */
    public final void onDownloadQueued(Long id) {
        S3ObjectDetailActivity activity = (S3ObjectDetailActivity) this.target;
        activity.transferService.activeListeners.put(id, activity.progressHandler);
    }
}
