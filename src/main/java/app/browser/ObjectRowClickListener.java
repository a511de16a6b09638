/*
 * Turns a tap on an object row into either a popup or an event. ObjectListAdapter attaches mode 0
 * to the more button and mode 1 to file rows.
 */
package app.browser;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import events.ObjectClickEvent;

import listing.ListEntry;

import mr.onno.aws.s3.ObjectSummary;

import org.greenrobot.eventbus.EventBus;

/**
 * Mode 0 opens a one-item Delete popup anchored at the clicked view. Any other mode posts an
 * ObjectClickEvent for the entry.
 */
public final class ObjectRowClickListener implements View.OnClickListener{

    public final int mode;
    public final ListEntry item;

    public ObjectRowClickListener(ListEntry item, int mode){
        this.mode = mode;
        this.item = item;
    }


    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.getMenu().add("Delete");

                // Choosing Delete is handled by an ObjectActionCallback built from the same entry.
                popup.setOnMenuItemClickListener(new ObjectActionCallback(item, 11));

                popup.show();
                break;
            default:
                // The cast requires item.value to be an ObjectSummary, which holds for the file
                // rows that get this mode.
                EventBus.getDefault().post(new ObjectClickEvent((ObjectSummary) item.value));
                break;
        }
    }
}
