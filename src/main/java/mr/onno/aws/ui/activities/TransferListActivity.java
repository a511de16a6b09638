/*
 * Lists transfer tasks in a RecyclerView. onCreate binds the back button and the list, throwing a
 * NullPointerException that names the first missing view. Each onResume copies the tasks held by
 * the shared BackgroundTasks instance into items as TransferListItem rows. Each onPause walks the
 * tasks again and clears items, so the list is rebuilt on every return to the foreground.
 * BackgroundTasks.instance is created here if no instance exists yet.
 */
package mr.onno.aws.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ActivityPlainTransferBinding;

import app.tasks.BackgroundTasks;

import java.util.ArrayList;
import java.util.Iterator;

import mr.onno.aws.R;
import mr.onno.aws.services.TransferTask;

public class TransferListActivity extends AppCompatActivity {

    //declare constants
    public static final int INITIAL_VALUE = 0;

    public ActivityPlainTransferBinding binding;
  // ui
    public final ArrayList items = new ArrayList();
    public TransferListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_transfer_list, null, false);
        // Holds the id being checked, so the exception names the first child not found: btn_back,
        // then recyclerView.
        int missingId = R.id.btn_back;
        ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.btn_back);
        if (closeButton != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                LinearLayout rootView = (LinearLayout) view;
                binding = new ActivityPlainTransferBinding(rootView, closeButton, recyclerView, 10);
                setContentView(rootView);

                // primaryView holds the close button and secondaryView the RecyclerView, which is
                // why the casts below hold.
                binding.primaryView.setOnClickListener(v -> finish());

                // transfer list
                adapter = new TransferListAdapter(this);
                ((RecyclerView)binding.secondaryView).setLayoutManager(new LinearLayoutManager(this));
                ((RecyclerView)binding.secondaryView).setAdapter(adapter);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // getTasks needs an instance, so one is created when none exists yet.
        if (BackgroundTasks.instance == null) {
            BackgroundTasks.instance = new BackgroundTasks();
        }
        Iterator tasks = BackgroundTasks.instance.getTasks().iterator();
        if (!tasks.hasNext()) {
            // With no tasks the adapter is still notified, so the list shows empty.
            adapter.notifyDataSetChanged();
            return;
        }
        // One row per task, each holding its task.
        do {
            TransferListItem item = new TransferListItem();
            item.task = (TransferTask) tasks.next();
            items.add(item);
        } while (tasks.hasNext());
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (BackgroundTasks.instance == null) {
            BackgroundTasks.instance = new BackgroundTasks();
        }
        Iterator tasks = BackgroundTasks.instance.getTasks().iterator();
        // Every task listed must be set.
        while (tasks.hasNext()) {
            tasks.next().getClass();
        }

        // clear this list
        items.clear();
        // Notifying after the clear keeps the adapter consistent with the emptied list.
        adapter.notifyDataSetChanged();
    }
}
