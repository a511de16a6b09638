/*
 * Lists offline transfer records in a RecyclerView and opens an object detail screen when an item
 * is clicked. onCreate binds the back button, empty-state view and list into an EventDataHelper,
 * loads the records once from the transfer record DAO, and shows the empty view only when there
 * are none. Clicks arrive as OfflineItemClick events over the default EventBus, to which the
 * activity is subscribed only between onResume and onPause.
 */
package mr.onno.aws.ui.activities;

import app.events.EventDataHelper;
import messages.OfflineItemClick;
import listing.ListEntry;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import mr.onno.aws.R;
import mr.onno.aws.services.Persistence;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineFilesActivity extends AppCompatActivity {
    public EventDataHelper views;
    public Persistence.TransferRecordDao transferRecordDao;
    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = this.getLayoutInflater().inflate(R.layout.activity_offline_files, null, false);
        EventDataHelper inflated = null;
        // missingId tracks the view about to be looked up, so the exception below names the first
        // one that is absent.
        int missingId = R.id.btn_back;
        ImageButton backButton = ViewBindings.findChildViewById(view, R.id.btn_back);
        if (backButton != null) {
            missingId = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
            if (emptyView != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    // The holder's source, factory, cache and listener fields carry the root, back
                    // button, empty view and list, as the casts below rely on.
                    inflated = new EventDataHelper((LinearLayout) view, backButton, emptyView, recyclerView, 11);
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.views = inflated;
        this.setContentView((LinearLayout) this.views.source);
        this.transferRecordDao = Persistence.Companion.getSingleton().getDb().getTransferRecordDao();
        // Read once here. Nothing in this class refreshes the list or the empty view while the
        // activity stays open.
        var offlineRecords = transferRecordDao.getOfflineRecords();

        if(offlineRecords.size() == 0) {
            ((LinearLayout) this.views.cache).setVisibility(View.VISIBLE);
        }else{
            ((LinearLayout) this.views.cache).setVisibility(View.GONE);
        }


        ((RecyclerView) this.views.listener).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ((RecyclerView) this.views.listener).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) this.views.listener).setAdapter(new OfflineFilesAdapter(this, offlineRecords));
        ((ImageButton) this.views.factory).setOnClickListener(c -> OfflineFilesActivity.this.finish());
    }

    @Subscribe
    public void onEvent(OfflineItemClick offlineItemClick) {
        // Logs the directory part of the clicked item's key at error level, then opens that item's
        // detail screen.
        Log.e("OfflineFilesActivity", "currentDir : " + ListEntry.directoryOf(offlineItemClick.item.getKey()));
        S3ObjectDetailActivity.open(this, offlineItemClick.item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here means clicks posted while the activity is paused are not delivered to
        // onEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The isRegistered check matters because EventBus throws when a subscriber that is already
        // registered is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
