package androidx.core.view.inputmethod;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.browser.ObjectSummaryHolder;
import listing.ListEntry;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.ui.activities.S3ObjectDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback whose work is selected by j, acting on k: 11 is a row's popup menu (k the ListEntry),
 * whose Delete posts the delete request; 9 receives the id of a download started from the detail
 * screen k.
 */
public final class a implements PopupMenu.OnMenuItemClickListener {
    public final int j;
    public final Object k;

    public a(Object obj, int i) {
        this.j = i;
        this.k = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The menu holds only Delete; the browser asks for confirmation before deleting.
        EventBus.getDefault().post(new ObjectSummaryHolder((ObjectSummary) ((ListEntry) this.k).value));
        return true;
    }

    /**
     * The detail screen's progress handler follows the transfer record with this id.
     */
    public final void e(Long id) {
        S3ObjectDetailActivity activity = (S3ObjectDetailActivity) this.k;
        activity.transferService.activeListeners.put(id, activity.progressHandler);
    }
}
