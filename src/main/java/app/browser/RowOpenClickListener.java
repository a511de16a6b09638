/*
 * Turns a row click into a post on the default EventBus, so the registered subscribers decide what
 * to open. The row's value is captured at construction and cast according to kind on each click.
 */
package app.browser;

import android.view.View;

import events.OpenDirEvent;
import messages.OfflineItemClick;
import mr.onno.aws.s3.ObjectSummary;

import org.greenrobot.eventbus.EventBus;

/**
 * Row click listener that posts an event for its row, selected by kind: 4 opens the folder whose
 * prefix value is, 2 opens the offline file whose summary value is.
 */
public final class RowOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object value;

    public RowOpenClickListener(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                EventBus.getDefault().post(new OfflineItemClick((ObjectSummary) this.value));
                break;
            // Every kind other than 2 lands here, so value must be a String, or the cast throws
            // ClassCastException.
            default:
                EventBus.getDefault().post(new OpenDirEvent((String) this.value));
                break;
        }
    }
}
