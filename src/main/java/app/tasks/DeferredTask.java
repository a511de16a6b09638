/*
 * Runs, on whatever thread calls run, one of three jobs picked by kind. Kind 2 inflates the bucket
 * viewer layout and wires it into the activity held by a RefreshListener. Kind 3 sends the splash
 * screen on to key setup or to the viewer, and kind 4 reports a download's progress until its
 * running flag clears. The constructor only stores its arguments, and run does all the work. Kinds
 * 2 and 3 set content views and start activities, so they belong on the main thread; kind 4 sleeps
 * in a loop and holds its thread until the download stops.
 */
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

// Runs one of several deferred tasks, selected by kind, on the object target
public final class DeferredTask implements Runnable {
    /**
     * Selects the case in run; each case casts target to its own type, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Never reassigned. For kind 4 the loop polls this same DownloadTask, so the copying thread's
     * flag and counter writes reach the ticker through it.
     */
    public final Object target;

    /**
     * Takes target before kind, the reverse of the field order; new DeferredTask(splash, 3), for
     * example, runs the splash routing.
     */
    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case ends in break or throw, so one job runs per call. A kind outside 2 to 4 matches no
     * case, and run returns without doing anything.
     */
    @Override
    public final void run() {
        // target is a RefreshListener for 2, a SplashActivity for 3 and a DownloadTask for 4. Library
        // fragments are left out: kinds 0 and 1 called RippleHostView and TextInputServiceAndroid
        // members no library in the build holds, the default handed presenter work to an executor.
        switch (this.kind) {
            // Kind 2 either wires the whole screen or throws before setContentView, so a failed
            // build leaves the activity's previous content and binding in place.
            case 2:
                // Only the activity is taken from the listener; the rest of the case works on it
                // alone.
                S3ViewerActivity s3ViewerActivity = ((RefreshListener) this.target).activity;
                // viewState becomes VIEW_BUCKETS before inflation, so it is already set if a required view
                // turns out missing.
                s3ViewerActivity.viewState = S3ViewerActivity.VIEW_BUCKETS;
                // Inflated with no parent and not attached; the cast at the root relies on the
                // layout's top element being a DrawerLayout.
                View view = s3ViewerActivity.getLayoutInflater().inflate(R.layout.activity_s3_viewer, null, false);
                // Set only on failure, to the id of the missing view named in the exception.
                int missingId;
                // Views are checked in this fixed order, and the first null one decides the
                // message, so later missing views go unreported.
                Spinner bucketSelector = ViewBindings.findChildViewById(view, R.id.bucketSelector);
                // Each successful lookup nests the next one, so the else branch that runs names
                // the first missing view. With bucketSelector and bytesLabel present but burger
                // absent, missingId becomes R.id.burger and nothing after it is looked up.
                if (bucketSelector != null) {
                    TextView pathText = ViewBindings.findChildViewById(view, R.id.bytesLabel);
                    if (pathText != null) {
                        // The root is cast only after two lookups succeed, so a layout lacking
                        // bucketSelector is reported as missing that view even if its root is not
                        // a DrawerLayout. With both views present, a wrong root throws
                        // ClassCastException instead of the missing-view message.
                        DrawerLayout drawerLayout = (DrawerLayout) view;
                        ImageButton burger = ViewBindings.findChildViewById(view, R.id.burger);
                        if (burger != null) {
                            NavigationView drawerMenu = ViewBindings.findChildViewById(view, R.id.draweManu);
                            if (drawerMenu != null) {
                                ImageButton freeButton = ViewBindings.findChildViewById(view, R.id.free);
                                if (freeButton != null) {
                                    ImageButton gridButton = ViewBindings.findChildViewById(view, R.id.grid);
                                    if (gridButton != null) {
                                        ProgressBar listLoading = ViewBindings.findChildViewById(view, R.id.listLoading);
                                        if (listLoading != null) {
                                            RecyclerView objectList = ViewBindings.findChildViewById(view, R.id.objectList);
                                            if (objectList != null) {
                                                SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
                                                if (refreshLayout != null) {
                                                    // The transfer panel itself is required here; the
                                                    // progress views inside it are only looked up later,
                                                    // from the panel.
                                                    LinearLayout transferPanel = ViewBindings.findChildViewById(view, R.id.secondaryBar);
                                                    if (transferPanel != null) {
                                                        ImageButton backButton = ViewBindings.findChildViewById(view, R.id.tb_backbtn);
                                                        if (backButton != null) {
                                                            ImageButton homeButton = ViewBindings.findChildViewById(view, R.id.tb_gohomebtn);
                                                            if (homeButton != null) {
                                                                // drawerLayout fills two slots, as the root view and
                                                                // as the drawer.
                                                                s3ViewerActivity.binding = new ActivityS3ViewerBinding(drawerLayout, bucketSelector, pathText, drawerLayout, burger, drawerMenu, freeButton, gridButton, listLoading, objectList, refreshLayout, transferPanel, backButton, homeButton);
                                                                // binding is assigned before any use below, since
                                                                // every listener is wired through its fields.
                                                                s3ViewerActivity.setContentView(drawerLayout);
                                                                // A LinearLayoutManager defaults to vertical, so
                                                                // objects are listed top to bottom in one column.
                                                                s3ViewerActivity.binding.objectList.setLayoutManager(new LinearLayoutManager(s3ViewerActivity));
                                                                // The activity itself takes spinner selections, just
                                                                // as it takes drawer menu selections below.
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
                                                                s3ViewerActivity.binding.objectList.setAdapter(new ObjectListAdapter(null, new ArrayList()));
                                                                // Pull-to-refresh gets a new RefreshListener for the
                                                                // same activity, made with 0, rather than reusing
                                                                // target.
                                                                s3ViewerActivity.binding.refreshLayout.setOnRefreshListener(new RefreshListener(s3ViewerActivity, 0));
                                                                // These three views come from transferPanel by plain
                                                                // lookup; if one is missing it is null here instead
                                                                // of raising the exception below.
                                                                s3ViewerActivity.progressView = s3ViewerActivity.binding.transferPanel.findViewById(R.id.progressView);
                                                                s3ViewerActivity.statusText = s3ViewerActivity.binding.transferPanel.findViewById(R.id.progress_status_text);
                                                                s3ViewerActivity.progressText = s3ViewerActivity.binding.transferPanel.findViewById(R.id.progress_text);
                                                                // Unlike the three lookups above, a missing
                                                                // cancelButton fails here with NullPointerException,
                                                                // because the listener is set directly on the
                                                                // lookup's result; 5 selects cancel.
                                                                s3ViewerActivity.binding.transferPanel.findViewById(R.id.cancelButton).setOnClickListener(new ToolbarClickListener(s3ViewerActivity, 5));
                                                                // Colours are passed as "#RRGGBB" strings.
                                                                s3ViewerActivity.progressView.setColorOne("#FD6500");
                                                                s3ViewerActivity.progressView.setColorTwo("#ffb482");
                                                                // fetchBuckets runs last, after every view, listener
                                                                // and the top-priority profile are in place.
                                                                s3ViewerActivity.profile = s3ViewerActivity.accessProfileDao.getTopPriorityProfile();
                                                                s3ViewerActivity.fetchBuckets();
                                                                // Only a full set of views reaches this break; every
                                                                // other path ends in the throw.
                                                                break;
                                                            } else {
                                                                missingId = R.id.tb_gohomebtn;
                                                            }
                                                        } else {
                                                            missingId = R.id.tb_backbtn;
                                                        }
                                                    } else {
                                                        missingId = R.id.secondaryBar;
                                                    }
                                                } else {
                                                    missingId = R.id.refreshLayout;
                                                }
                                            } else {
                                                missingId = R.id.objectList;
                                            }
                                        } else {
                                            missingId = R.id.listLoading;
                                        }
                                    } else {
                                        missingId = R.id.grid;
                                    }
                                } else {
                                    missingId = R.id.free;
                                }
                            } else {
                                missingId = R.id.draweManu;
                            }
                        } else {
                            missingId = R.id.burger;
                        }
                    } else {
                        missingId = R.id.bytesLabel;
                    }
                } else {
                    missingId = R.id.bucketSelector;
                }
                // This line is reached only through one of the else branches, so missingId is
                // always assigned here; getResourceName turns it into the name the message shows.
                String resourceName = view.getResources().getResourceName(missingId);
                // The message carries the full resource name in "package:id/name" form.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                // A target of any other type throws ClassCastException here, before the database
                // is touched.
                SplashActivity splashActivity = (SplashActivity) this.target;
                // With no saved access profiles the user goes to key setup, otherwise to the
                // viewer; finish drops the splash from the back stack.
                Intent intent = !Persistence.Companion.getSingleton().getDb().getAccessProfileDao().getAllAccessProfiles().isEmpty() ? new Intent(splashActivity, S3ViewerActivity.class) : new Intent(splashActivity, KeySetupActivity.class);
                splashActivity.startActivity(intent);
                // finish comes after startActivity, so the next screen is already requested when
                // the splash closes.
                splashActivity.finish();
                break;
            // Because the loop checks running only once per 500 ms tick, the final event follows
            // within about one tick after running clears, plus whatever time the listener takes.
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
                        // Reading and resetting happen in one block, so if the copying thread also
                        // adds under this lock, each byte counts in exactly one tick. For example,
                        // 4096 bytes added while the reset holds the lock wait for the next tick.
                        synchronized (DownloadTask.class) {
                            bytes = downloadTask.pendingBytes;
                            downloadTask.pendingBytes = 0L;
                        }
                        // A tick with nothing copied still sends an ONGOING event carrying 0
                        // bytes. totalBytes is read anew each tick, so a later change to it
                        // appears in the next event.
                        ProgressEvent progressEvent = new ProgressEvent(downloadTask.totalBytes, bytes, ProgressState.ONGOING);
                        // The listener runs on this ticker thread after the lock is released, so a
                        // slow listener delays the next tick without holding up the copying
                        // thread's additions.
                        downloadTask.listener.onProgressEvent(progressEvent);
                    } catch (InterruptedException ignored) {
                    }
                }
                // The last event carries bytes counted after the final tick; cancelled wins over
                // completed.
                if (downloadTask.cancelled) {
                    // pendingBytes is left as it is after this final report, since no tick
                    // follows; for example, 1000 bytes copied after the last tick arrive here as
                    // 1000.
                    downloadTask.listener.onProgressEvent(new ProgressEvent(downloadTask.totalBytes, downloadTask.pendingBytes, ProgressState.CANCELLED));
                } else {
                    downloadTask.listener.onProgressEvent(new ProgressEvent(downloadTask.totalBytes, downloadTask.pendingBytes, ProgressState.COMPLETED));
                }
                break;
        }
    }
}
