/*
 * Main S3 browsing screen that switches among three content views tracked in viewState: a setup
 * screen when no access profile is stored, a loading screen while a background Task crawls
 * buckets, and the bucket browser. Bucket and directory listings run on BackgroundTasks executors
 * through TransferRunnable, with Dispatcher or DirListener receiving results; selecting a bucket
 * opens its root. Picked files become UploadRequest objects handed to the bound transfer service,
 * or queued until binding completes, and the service reports back through onProgress. EventBus
 * delivers directory, object-click, error and delete events only between onResume and onPause.
 */
package mr.onno.aws.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import settings.AppSettings;
import format.FormatUtils;
import app.net.ProgressCallback;
import app.net.TransferRunnable;
import app.net.UploadRequest;
import app.dispatch.Dispatcher;
import events.ObjectClickEvent;
import events.OpenDirEvent;
import app.tasks.BackgroundTasks;
import app.tasks.Task;
import app.browser.ObjectSummaryHolder;
import app.binding.ActivityS3ViewerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mr.onno.aws.R;
import mr.onno.aws.s3.Bucket;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.s3.TransferService;
import mr.onno.aws.services.ErrorResult;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.S3Profile;
import mr.onno.aws.services.TransferState;
import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.profile_manager.NavTest;
import mr.onno.aws.ui.activities.profile_manager.ProfileManagerActivity;
import mr.onno.aws.ui.activities.transfer.PlainTransferActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.galrerio.gui.ProgressView;

/**
 * Activity to view Amazon S3 browser
 */
public class S3ViewerActivity extends BaseTransferActivity
        implements AdapterView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener, ProgressCallback {

    //declare constants
    public static final int DEFAULT_INDEX = 0;

    /**
     * DAOs taken from the Persistence singleton database in onCreate; they are null before that
     * call.
     */
    public Persistence.AccessProfileDao accessProfileDao;
    public Persistence.TransferRecordDao transferRecordDao;
    public Persistence.CacheRecordDao cacheRecordDao;

    /**
     * Active profile; fetchBuckets and onItemSelected dereference it, so it must be set before
     * either runs.
     */
    public S3Profile profile;

    public ActivityS3ViewerBinding binding;

    public ProgressView progressView;
    public TextView statusText, progressText;

    /**
     * Buckets indexed by spinner position in onItemSelected, so its order must match the
     * adapter's.
     */
    public ArrayList buckets;

  // ui
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    //other variables
    public Bucket selectedBucket = null;
    /**
     * Prefix of the open directory, empty for the bucket root; onBackPressed and openParentDir
     * treat the empty string as the root.
     */
    public String currentPath = "";

    /**
     * Values of viewState; onBackPressed and onResume act only in VIEW_BUCKETS, the one state in
     * which they touch binding.
     */
    public static final int VIEW_SETUP = 1;
    public static final int VIEW_BUCKETS = 2;
    public static final int VIEW_LOADING = 3;
    public int viewState = VIEW_SETUP;


    /**
     * Created at field initialisation because AndroidX requires result launchers to be registered
     * before the activity starts; the result goes to RefreshListener mode 2.
     */
    public final ActivityResultLauncher keySetupLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new RefreshListener(this, 2));

    /**
     * Result of the profile manager goes to RefreshListener mode 3.
     */
    public final ActivityResultLauncher profileManagerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new RefreshListener(this, 3));

    /**
     * Holds one listing result: directory names and object summaries. The int constructor ignores
     * its argument and delegates to the private no-argument one.
     */
    public static class DirResult {
        List<String> dirs;
        List<ObjectSummary> list;

        public DirResult(int ignored) {
            this();
        }

        private DirResult() {}
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.accessProfileDao = Persistence.Companion.getSingleton().getDb().getAccessProfileDao();
        this.transferRecordDao = Persistence.Companion.getSingleton().getDb().getTransferRecordDao();
        this.cacheRecordDao = Persistence.Companion.getSingleton().getDb().getCacheRecordDao();

        // check if user has a profile set up
        if (accessProfileDao.getProfileCount() != 0) {
            // At least one stored profile means the bucket crawl can start; with none, the setup
            // screen leads to key setup.
            showLoadingScreen();
            return;
        }

        // Zero stored profiles leave the activity in VIEW_SETUP.
        showSetupScreen();
    }

    /**
     * Back climbs one directory while browsing below the root; at the root, or on the setup or
     * loading screen, it falls through to the superclass behaviour.
     */
    @Override
    public final void onBackPressed() {
        if (viewState == VIEW_BUCKETS && !TextUtils.isEmpty(currentPath))
            openParentDir();
        else
            super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        if (viewState == VIEW_BUCKETS) {
            // A transfer panel left visible is hidden once the transfer service is no longer
            // running.
            if (!TransferService.isServiceRunning(this))
                if (binding.transferPanel.getVisibility() != View.GONE)
                    binding.transferPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Events posted while paused are not delivered to this activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public final void showLoadingScreen() {
        viewState = VIEW_LOADING;

        // RefreshListener mode 1 receives the crawl result.
        final RefreshListener bucketCrawlListener = new RefreshListener(this, 1);

        View rootView = getLayoutInflater().inflate(R.layout.viewer_loading, null, false);
        // A null inflation result is turned into a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((LinearLayout) rootView);

        // The crawl runs on a new raw thread rather than an executor, so each call to
        // showLoadingScreen starts another thread.
        new Thread(new Task(15, this, bucketCrawlListener)).start();
    }

    public final void showSetupScreen() {
        viewState = VIEW_SETUP;

        View rootView = getLayoutInflater().inflate(R.layout.viewer_setup, null, false);
        ExtendedFloatingActionButton profileButton =
                ViewBindings.findChildViewById(rootView, R.id.gotoProfileManagerButton);
        // A layout without gotoProfileManagerButton fails at once, with the resource name in the
        // message.
        if (profileButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.gotoProfileManagerButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((LinearLayout) rootView);
        // ToolbarClickListener mode 6 handles the tap.
        profileButton.setOnClickListener(new ToolbarClickListener(this, 6));
    }

    /**
     * Synchronized on the activity, the same lock onActivityResult holds while choosing between
     * enqueueing and queueing, so that choice does not interleave with the flush.
     */
    @Override
    public final synchronized void flushPendingTransfers() {
        super.flushPendingTransfers();
        // Set after the superclass flush; from here on the service reports to onProgress.
        transferService.progressListener = this;
    }

    public final void fetchBuckets() {
        // a profile with a fixed bucket skips the bucket listing
        if (!TextUtils.isEmpty(profile.bucket)) {
            // A non-empty profile.bucket is used as the name of the only bucket, and no
            // listing request is made.
            Bucket bucket = new Bucket(profile.bucket);

            ArrayList list = new ArrayList();
            list.add( bucket );

            // Dispatcher receives the one-element list the same way it would a fetched listing.
            new Dispatcher(this).populateBuckets(list);
            return;
        }

        // Otherwise buckets are listed on the executor held by backgroundTasks, and Dispatcher
        // receives the result.
        final BackgroundTasks backgroundTasks = new BackgroundTasks();
        final RootListCallable fetchBucketTask = new RootListCallable();
        final Dispatcher callback = new Dispatcher(this);

        final TransferRunnable fetchBucketRunnable = new TransferRunnable(backgroundTasks,
                fetchBucketTask, callback, 2);

        // Each call creates a new BackgroundTasks and submits to its executor.
        backgroundTasks.executor.execute(fetchBucketRunnable);
    }

    public final void openDir(String directory) {
        // Directory requests are ignored until a bucket is chosen; openDir always passes
        // forceRefresh = false.
        if (selectedBucket != null) {
            Log.e("S3ViewerActivity", "Executing openDir() " + selectedBucket.getName() + " " + selectedBucket);
            loadDir(directory, false);
        }
    }

    public final void loadDir(String directory, boolean forceRefresh) {
        if (selectedBucket == null)
            return;

        // currentPath changes before the listing returns, so back navigation and uploads use the
        // new path while it is still loading.
        currentPath = directory;

        if (TextUtils.isEmpty(directory))
            binding.pathText.setText("/");
        else
            binding.pathText.setText(currentPath);
        // The loading indicator is shown here; DirListener receives the listing.
        binding.listLoading.setVisibility(View.VISIBLE);

        final BackgroundTasks backgroundTasks = new BackgroundTasks();
        // forceRefresh is passed through to DirListCallable unchanged.
        final DirListCallable dirListTask = new DirListCallable(this,
                selectedBucket.getName(), directory, forceRefresh);

        final DirListener callback = new DirListener(this);

        final TransferRunnable dirListRunnable = new TransferRunnable(backgroundTasks,
                dirListTask, callback, 2);

        backgroundTasks.executor.execute(dirListRunnable);
    }


    /**
     * Called from the free button through ToolbarClickListener action 1; the entered name goes to
     * DialogClickListener mode 1.
     */
    public void createDir(View view) {
        AlertDialog.Builder alert = new MaterialAlertDialogBuilder(this);
        alert.setTitle("Enter directory name");

        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        // Single-line plain text input for the directory name.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setTextColor(Color.WHITE);
        alert.setView(input);
        alert.setPositiveButton("OK", new DialogClickListener(this, input, 1));
        // DialogButtonListener mode 4 handles Cancel.
        alert.setNegativeButton("Cancel", new DialogButtonListener(4));

        alert.show();
    }

    public final void openParentDir() {
        // String.split drops trailing empty strings, so "a/b/c/" gives [a, b, c] and the loop
        // keeps all but the last, yielding "a/b/". "a/" gives [a] and yields "" (the root), and ""
        // gives [""] and also yields "".
        String[] parts = currentPath.split("/");
        StringBuilder finalPath = new StringBuilder();
        for( int i = 0; i < parts.length - 1; i++ )
            finalPath.append(parts[i]).append("/");

        Log.e("S3ViewerActivity", "PARENT: " + finalPath.toString());

        openDir(finalPath.toString());
    }


    public final void setSelectedBucket(Bucket bucket) {
        Log.e("S3ViewerActivity", "Executing setSelectedBucket() " + bucket.getName());
        this.selectedBucket = bucket;
        // An empty path lists the bucket root.
        this.openDir("");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled; data must then carry the picked file's
        // Uri.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();

            String filename;
            long filesize;

            try {
                ContentResolver contentResolver = getContentResolver();

                // Name and size come from the first row of the provider's cursor; a null cursor
                // throws and is reported by the catch block below.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();

                Log.e("S3ViewerActivity","Uri: "+uri.toString());

                filename = cursor.getString(nameIndex);
                filesize = cursor.getLong(sizeIndex);
                cursor.close();

                AppSettings.getInstance();
                AppSettings.getInstance();

                // uploads are limited to 100 MB
                if (filesize > 100 * 1048576L) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                            .setTitle("Attention");
                    AppSettings.getInstance();
                    builder.setMessage("Multipart upload functionality is not yet implemented. " +
                                    "Hence, for your safety, we've limited upload size to 100MB." +
                                    "If you still want to upload with bigger file single request, " +
                                    "please disable the upload limit in the settings")
                            .setPositiveButton("Ok", new DialogButtonListener(2))
                            .show();
                    return;
                }

                Log.e("S3ViewerActivity", "filename: " + filename + ", size: " + filesize);

                String extension;
                if (uri.getScheme().equals("content")) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                            getContentResolver().getType(uri));
                }
                else {
                    extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(
                            uri.getPath())).toString());
                }

                UploadRequest upload = new UploadRequest();
                upload.bucketName = this.selectedBucket.getName();
                upload.folder = this.currentPath;
                upload.fileName = filename;
                upload.contentUri = uri.toString();
                upload.fileSize = filesize;
                // The upload is tied to the DAO's top-priority profile, read at this moment, not
                // to the profile field.
                upload.profileId = accessProfileDao.getTopPriorityProfile().profileId;


                // hand the upload to the service, or queue it until the service is bound
                synchronized (this) {
                    // Binding is requested on every pick; until serviceBound is true the request
                    // waits in pendingUploads for flushPendingTransfers.
                    bindTransferService();

                    if(serviceBound) {
                        transferService.enqueueUpload(upload);
                    }
                    else
                        pendingUploads.add(upload);
                }

                // The panel appears immediately; onProgress hides it again once the service
                // reports an empty task list.
                if (binding.transferPanel.getVisibility() != View.VISIBLE)
                    binding.transferPanel.setVisibility(View.VISIBLE);

            }
            catch (Exception e)
            {
                // Any failure in the lookup or queueing ends in a short toast, and the activity
                // keeps running.
                Toast.makeText(this, "Error: "+e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }




    /**
     * Returns true for each handled drawer item and false for any other id.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.nav_offline) {
            Intent intent = new Intent(this, OfflineFilesActivity.class);
            startActivity(intent);

            return true;
        }

        else if (item.getItemId() == R.id.nav_settings) {
            Intent intent = new Intent(this, ProfileManagerActivity.class);
            // Launched through profileManagerLauncher so the result reaches RefreshListener mode
            // 3.
            profileManagerLauncher.launch(intent);

            return true;
        }

        else if (item.getItemId() == R.id.nav_transfer) {
            Intent intent = new Intent(this, PlainTransferActivity.class);
            startActivity(intent);

            return true;
        }
        else if (item.getItemId() == R.id.nav_navtest) {
            Intent intent = new Intent(this, NavTest.class);
            startActivity(intent);

            return true;
        }

        else if (item.getItemId() == R.id.nav_contact) {
            Intent intent = new Intent(this, WebBrowserActivity.class);
            // WebBrowserActivity loads whatever page is passed in the url extra.
            intent.putExtra("url", "https://vendor.example/contact/");
            startActivity(intent);

            return true;
        }

        else if (item.getItemId() == R.id.nav_feedback) {
            // The three blank lines leave room for the user's message above the device details.
            String feedback = "\n\n\n";

            String deviceModel = "Device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
            String osVersion = "OS: " + android.os.Build.VERSION.CODENAME +
                    " (Version: " + android.os.Build.VERSION.SDK_INT + ")";
            String versionName = "App Version: ";
            // A lookup failure leaves versionName as the bare label.
            try {
                versionName += "v" + getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            feedback += deviceModel + "\n" + osVersion + "\n" + versionName;

            String[] address = new String[1];
            address[0] =  getString(R.string.feedback_title) + " <" +
                    getString(R.string.feedback_email) + ">";

            // ACTION_SENDTO with a bare mailto: scheme limits resolution to email apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO)
                    .setData(new Uri.Builder().scheme("mailto").build())
                    .putExtra(Intent.EXTRA_EMAIL, address)
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
                    .putExtra(Intent.EXTRA_TEXT, feedback);

            ComponentName resolved = intent.resolveActivity(getPackageManager());
            ComponentName fallback = ComponentName.unflattenFromString("com.android.fallback/.Fallback");

            // When resolution yields nothing or only the platform fallback component, the chooser
            // is skipped and the toast below is shown.
            if (resolved != null && !resolved.equals(fallback)) {
                // An ActivityNotFoundException from the chooser also drops through to the toast.
                try {
                    startActivity(Intent.createChooser(intent, "Send email with"));
                    return true;
                }
                catch (ActivityNotFoundException ex) {
                }
            }

            Toast.makeText(this, "Couldn't find an email app and account",
                    Toast.LENGTH_LONG).show();
            // Still returns true, so the drawer treats the item as handled.
            return true;
        }

        else if (item.getItemId() == R.id.nav_cloudly) {
            Intent intent = new Intent(this, WebBrowserActivity.class);
            intent.putExtra("url", "https://vendor.example/cloudly/");
            startActivity(intent);

            return true;
        }

        return false;
    }


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.e("S3ViewerActivity", "onItemSelected: " + position);

        // The position indexes buckets directly; the chosen name is then stored as the profile's
        // preferred bucket.
        Bucket bucket = (Bucket) buckets.get(position);

        setSelectedBucket(bucket);
        accessProfileDao.setPreferredBucket(profile.profileId, bucket.getName());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.

    }




    /**
     * These handlers use EventBus's default posting-thread delivery, and openDir touches views, so
     * directory events must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(OpenDirEvent event) {
        openDir(event.path);
    }

    @Subscribe
    public void onEvent(ObjectClickEvent event) {
        S3ObjectDetailActivity.open(this, event.summary);
    }

    /**
     * MAIN mode lets errors raised on background threads show a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorResult error) {
        new MaterialAlertDialogBuilder(this)
                .setTitle("Error")
                .setMessage( error.exception.getClass().getSimpleName() + ": " + error.exception.getMessage())
                .setNeutralButton("Ok", new DialogButtonListener(5))
                .show();
    }

    @Subscribe
    public void onEvent(ObjectSummaryHolder event) {
        // A posted ObjectSummaryHolder asks for delete confirmation; DialogClickListener mode 0
        // receives the holder when Delete is pressed.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Confirm")
                .setMessage("Are you sure you want to delete this item?\n" + event.summary.getKey())
                .setPositiveButton("Delete", new DialogClickListener(this, event, 0))
                .setNegativeButton("Cancel", new DialogButtonListener(3))
                .show();
    }



    @Override
    public final void onProgress(final ArrayList tasks, final long current, final long total) {
        int size = tasks.size();

        // An empty task list hides the panel and skips the progress text.
        if( size == 0 ) {
            if( binding.transferPanel.getVisibility() != View.GONE )
                binding.transferPanel.setVisibility(View.GONE);
        }
        else {
            if( binding.transferPanel.getVisibility() != View.VISIBLE )
                binding.transferPanel.setVisibility(View.VISIBLE);

            // use current/total size in percent and human readable format
            final int percent = (total != 0) ? (int) (current * 100 / total) : 100;
            final String message = String.format(Locale.US, "%s / %s (%d%%)",
                    FormatUtils.formatSize(current), FormatUtils.formatSize(total), percent);

            final String statusString = "Processing " + size + " tasks";

            progressView.setProgress(percent);
            statusText.setText(statusString);
            progressText.setText(message);
        }

        // Completed tasks are toasted on each call that still includes them, so a task reported in
        // several calls shows several toasts.
        for( TransferTask t : (ArrayList<TransferTask>)tasks )
            if( t.state == TransferState.COMPLETED )
                Toast.makeText(this, t.direction + " Completed: " + t.objectKey, Toast.LENGTH_SHORT).show();
    }
}
