package app.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.ActivityS3ViewerBinding;
import app.dispatch.Dispatcher;
import app.browser.ObjectListAdapter;
import app.net.ProgressEvent;
import app.net.ProgressState;
import app.transfer.DownloadTask;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import mr.onno.aws.R;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.ui.activities.KeySetupActivity;
import mr.onno.aws.ui.activities.RefreshListener;
import mr.onno.aws.ui.activities.S3ViewerActivity;
import mr.onno.aws.ui.activities.SplashActivity;
import mr.onno.aws.ui.activities.ToolbarClickListener;

import org.galrerio.gui.ProgressView;

// Runs one of several deferred tasks, selected by kind, on the object target
public final class DeferredTask implements Runnable {
    /**
     * Selects the case in run; each case casts target to its own type, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target is a RefreshListener for 2, a SplashActivity for 3 and a DownloadTask for 4. Library
        // fragments are left out: kinds 0 and 1 called RippleHostView and TextInputServiceAndroid
        // members no library in the build holds, the default handed presenter work to an executor.
        switch (this.kind) {
            case 2:
                S3ViewerActivity s3ViewerActivity = ((RefreshListener) this.target).activity;
                // viewState becomes 2 before inflation, so it is already set if a required view
                // turns out missing.
                s3ViewerActivity.viewState = 2;
                // Inflated with no parent and not attached; the cast at the root relies on the
                // layout's top element being a DrawerLayout.
                View view = s3ViewerActivity.getLayoutInflater().inflate(R.layout.activity_s3_viewer, null, false);
                // Set only on failure, to the id of the missing view named in the exception.
                int i;
                // Views are checked in this fixed order, and the first null one decides the
                // message, so later missing views go unreported.
                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.bucketSelector);
                if (spinner != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bytesLabel);
                    if (textView != null) {
                        DrawerLayout drawerLayout = (DrawerLayout) view;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.burger);
                        if (imageButton != null) {
                            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.draweManu);
                            if (navigationView != null) {
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.free);
                                if (imageButton2 != null) {
                                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, R.id.grid);
                                    if (imageButton3 != null) {
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.listLoading);
                                        if (progressBar != null) {
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.objectList);
                                            if (recyclerView != null) {
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                                                if (swipeRefreshLayout != null) {
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondaryBar);
                                                    if (linearLayout != null) {
                                                        ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, R.id.tb_backbtn);
                                                        if (imageButton4 != null) {
                                                            ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, R.id.tb_gohomebtn);
                                                            if (imageButton5 != null) {
                                                                // drawerLayout fills two slots, as the root view and
                                                                // as the drawer.
                                                                s3ViewerActivity.binding = new ActivityS3ViewerBinding(drawerLayout, spinner, textView, drawerLayout, imageButton, navigationView, imageButton2, imageButton3, progressBar, recyclerView, swipeRefreshLayout, linearLayout, imageButton4, imageButton5);
                                                                // binding is assigned before any use below, since
                                                                // every listener is wired through its fields.
                                                                s3ViewerActivity.setContentView(drawerLayout);
                                                                RecyclerView recyclerView2 = s3ViewerActivity.binding.objectList;
                                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(s3ViewerActivity);
                                                                recyclerView2.setLayoutManager(linearLayoutManager);
                                                                s3ViewerActivity.binding.bucketSelector.setOnItemSelectedListener(s3ViewerActivity);
                                                                // The int selects the action: 0 back, 1 free, 2
                                                                // grid, 3 home, 4 burger, 5 cancel.
                                                                s3ViewerActivity.binding.backButton.setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 0));
                                                                s3ViewerActivity.binding.freeButton.setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 1));
                                                                s3ViewerActivity.binding.gridButton.setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 2));
                                                                s3ViewerActivity.binding.homeButton.setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 3));
                                                                s3ViewerActivity.binding.drawerMenu.setNavigationItemSelectedListener(s3ViewerActivity);
                                                                s3ViewerActivity.binding.burger.setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 4));
                                                                // Starts with a null first argument and an empty
                                                                // list, so the list shows nothing until filled.
                                                                ObjectListAdapter objectListAdapter = new ObjectListAdapter(null, new ArrayList());
                                                                s3ViewerActivity.binding.objectList.setAdapter(objectListAdapter);
                                                                s3ViewerActivity.binding.refreshLayout.setOnRefreshListener(new RefreshListener(s3ViewerActivity, 0));
                                                                // These three views come from secondaryBar by plain
                                                                // lookup; if one is missing it is null here instead
                                                                // of raising the exception below.
                                                                s3ViewerActivity.progressView = (ProgressView) s3ViewerActivity.binding.secondaryBar.findViewById(R.id.progressView);
                                                                s3ViewerActivity.statusText = (TextView) s3ViewerActivity.binding.secondaryBar.findViewById(R.id.progress_status_text);
                                                                s3ViewerActivity.progressText = (TextView) s3ViewerActivity.binding.secondaryBar.findViewById(R.id.progress_text);
                                                                s3ViewerActivity.binding.secondaryBar.findViewById(R.id.cancelButton).setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 5));
                                                                // Colours are passed as "#RRGGBB" strings.
                                                                s3ViewerActivity.progressView.setColorOne("#FD6500");
                                                                s3ViewerActivity.progressView.setColorTwo("#ffb482");
                                                                // fetchBuckets runs last, after every view, listener
                                                                // and the top-priority profile are in place.
                                                                s3ViewerActivity.settings = s3ViewerActivity.accessProfileDao.getTopPriorityProfile();
                                                                s3ViewerActivity.fetchBuckets();
                                                                // Only a full set of views reaches this break; every
                                                                // other path ends in the throw.
                                                                break;
                                                            } else {
                                                                i = R.id.tb_gohomebtn;
                                                            }
                                                        } else {
                                                            i = R.id.tb_backbtn;
                                                        }
                                                    } else {
                                                        i = R.id.secondaryBar;
                                                    }
                                                } else {
                                                    i = R.id.refreshLayout;
                                                }
                                            } else {
                                                i = R.id.objectList;
                                            }
                                        } else {
                                            i = R.id.listLoading;
                                        }
                                    } else {
                                        i = R.id.grid;
                                    }
                                } else {
                                    i = R.id.free;
                                }
                            } else {
                                i = R.id.draweManu;
                            }
                        } else {
                            i = R.id.burger;
                        }
                    } else {
                        i = R.id.bytesLabel;
                    }
                } else {
                    i = R.id.bucketSelector;
                }
                String resourceName = view.getResources().getResourceName(i);
                // The message carries the full resource name in "package:id/name" form.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Dispatcher profileProvider = Dispatcher.instance;
                // With no saved access profiles the user goes to key setup, otherwise to the
                // viewer; finish drops the splash from the back stack.
                Intent intent = !Persistence.Companion.getSingleton().getDb().getAccessProfileDao().getAllAccessProfiles().isEmpty() ? new Intent(splashActivity, S3ViewerActivity.class) : new Intent(splashActivity, KeySetupActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                break;
            case 4:
                DownloadTask downloadTask = (DownloadTask) this.target;
                // Reports progress every 500 ms while running; each tick sends the bytes counted
                // since the previous tick and zeroes the counter under the class lock, e.g. three
                // 4096-byte chunks give one event of 12288.
                while (downloadTask.running) {
                    try {
                        // An interrupt only skips one tick; the loop ends only when running
                        // becomes false.
                        Thread.sleep(500L);
                        long bytes;
                        synchronized (DownloadTask.class) {
                            bytes = downloadTask.pendingBytes;
                            downloadTask.pendingBytes = 0L;
                        }
                        ProgressEvent progressEvent = new ProgressEvent(downloadTask.totalBytes, bytes, ProgressState.ONGOING);
                        downloadTask.listener.onProgressEvent(progressEvent);
                    } catch (InterruptedException ignored) {
                    }
                }
                // The last event carries bytes counted after the final tick; cancelled wins over
                // completed.
                if (downloadTask.cancelled) {
                    downloadTask.listener.onProgressEvent(new ProgressEvent(downloadTask.totalBytes, downloadTask.pendingBytes, ProgressState.CANCELLED));
                } else {
                    downloadTask.listener.onProgressEvent(new ProgressEvent(downloadTask.totalBytes, downloadTask.pendingBytes, ProgressState.COMPLETED));
                }
                break;
        }
    }
}
