package androidx.navigation;

import android.view.View;

import events.OpenDirEvent;
import messages.OfflineItemClick;
import mr.onno.aws.s3.ObjectSummary;

import org.greenrobot.eventbus.EventBus;

/**
 * Row click listener that posts an event for its row, selected by j: 4 opens the folder whose
 * prefix k is, 2 opens the offline file whose summary k is.
 */
public final class b implements View.OnClickListener {
    public final int j;
    public final Object k;

    public b(Object obj, int i) {
        this.j = i;
        this.k = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.j) {
            case 2:
                EventBus.getDefault().post(new OfflineItemClick((ObjectSummary) this.k));
                break;
            default:
                EventBus.getDefault().post(new OpenDirEvent((String) this.k));
                break;
        }
    }
}
