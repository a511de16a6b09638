/*
 * Shows the details of one S3 object and switches its action buttons between three sets: download
 * only, no actions while a transfer runs, or open/share/delete once a download has completed. The
 * object comes in through a static field that open sets before starting the screen. onCreate
 * checks the layout and fills the text fields, and onResume picks a button set from the running
 * service or the last stored download record. flushPendingTransfers and onBeforeUnbind attach and
 * detach a progress handler in the service's listener map, keyed by record id. Transfer errors
 * posted on the EventBus appear as a dialog while the screen is resumed.
 */
package mr.onno.aws.ui.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import mr.onno.aws.R;
import mr.onno.aws.s3.ObjectSummary;
import mr.onno.aws.s3.TransferService;
import mr.onno.aws.services.ErrorResult;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.S3Profile;
import mr.onno.aws.services.TransferState;
import mr.onno.aws.services.TransferTask;
import paths.Separators;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.galrerio.gui.ProgressView;

public class S3ObjectDetailActivity extends BaseTransferActivity {

    private static final String TAG = "S3ObjectDetailActivity";
    /**
     * Static so open can pass the summary to the new instance without putting it in the Intent;
     * each open call replaces it, and it stays set after the activity is gone.
     */
    public static ObjectSummary objectSummary;
    public Persistence.AccessProfileDao accessProfileDao;
    public Persistence.TransferRecordDao transferRecordDao;
    public View downloadButton;
    public View progressContainer;
    public ProgressView progressView;
    public TextView progressText;
    /**
     * One handler per activity instance; it is stored in transferService.activeListeners under a
     * record id only while that record is unfinished.
     */
    public final DownloadProgressHandler progressHandler = new DownloadProgressHandler(this);

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * The Intent carries no extras, so the static field must be set before startActivity or
     * onCreate will see the previous or a null summary.
     */
    public static void open(AppCompatActivity activity, final ObjectSummary summary) {
        log("Open: " + (new GsonBuilder().setPrettyPrinting().create()).toJson(summary));
        objectSummary = summary;
        final Intent intent = new Intent(activity, S3ObjectDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_s3_object_detail, null, false);

        // Every view this screen relies on must be present in the layout
        int[] requiredIds = {
                R.id.btn_back,
                R.id.btn_cancel,
                R.id.tv_last_modified,
                R.id.btn_download,
                R.id.tv_progress_percent,
                R.id.progress_container,
                R.id.btn_open,
                R.id.details_container,
                R.id.tv_file_name,
                R.id.tv_no_preview,
                R.id.btn_delete_local,
                R.id.image_view,
                R.id.progress_view,
                R.id.btn_share,
                R.id.tv_size,
                R.id.tv_storage_class
        };
        // Stops at the first missing id and names it by its full resource name, for example
        // "Missing required view with ID: mr.onno.aws:id/btn_cancel".
        for (int id : requiredIds) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        setContentView(view);
        // A null summary ends the screen right after the layout is set; returning skips every
        // later step that reads objectSummary.
        if (objectSummary == null) {
            finish();
            return;
        }
        // The integer picks the action in the shared click listener: 0 back, 1 download, 2 share,
        // 3 open, 4 delete local, 5 cancel.
        findViewById(R.id.btn_back).setOnClickListener(new S3ObjectDetailClickListener(this, 0));

        ((TextView) findViewById(R.id.tv_file_name))
                .setText(objectSummary.getKey().replaceAll("^.*[\\/\\\\]", ""));

        // Locale.US keeps month names and the AM/PM marker in English, and hh gives a 12-hour
        // clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy - hh:mm a", Locale.US);
        ((TextView) findViewById(R.id.tv_last_modified)).setText(dateFormat.format(objectSummary.getLastModified()));

        ((TextView) findViewById(R.id.tv_storage_class))
                .setText(objectSummary.getStorageClass());

        // Groups digits by three with the default locale's separator, so a size of 1234567 reads
        // "1,234,567 bytes" under a US locale.
        NumberFormat formatter = new DecimalFormat("##,###,###,###,###");
        ((TextView) findViewById(R.id.tv_size)).setText(formatter.format(objectSummary.getSize()) + " bytes");

        downloadButton = findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new S3ObjectDetailClickListener(this, 1));

        findViewById(R.id.btn_share).setOnClickListener(new S3ObjectDetailClickListener(this, 2));
        findViewById(R.id.btn_delete_local).setOnClickListener(new S3ObjectDetailClickListener(this, 4));
        findViewById(R.id.btn_open).setOnClickListener(new S3ObjectDetailClickListener(this, 3));

        TextView btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setText(Html.fromHtml("<u>Cancel</u>"));
        btnCancel.setOnClickListener(new S3ObjectDetailClickListener(this, 5));

        progressContainer = findViewById(R.id.progress_container);
        progressText = findViewById(R.id.tv_progress_percent);

        progressView = findViewById(R.id.progress_view);
        // The bar starts full and uses two orange shades.
        progressView.setProgress(100.0F);
        progressView.setColorOne("#FD6500");
        progressView.setColorTwo("#ffb482");

        // findRecord uses both DAOs, so it can run only after onCreate has set them.
        accessProfileDao = Persistence.Companion.getSingleton().getDb().getAccessProfileDao();
        transferRecordDao = Persistence.Companion.getSingleton().getDb().getTransferRecordDao();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Transfer errors reach this screen while it is showing (onEvent below).
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // With no service running, only the stored record decides: COMPLETED shows offline
        // controls, any other state or no record shows the download button. A running service
        // always hides every action.
        if (!TransferService.isServiceRunning(this)) {

            TransferTask record = findRecord();
            log((new GsonBuilder().setPrettyPrinting().create()).toJson(record));
            if (record != null) {
                if (record.state == TransferState.COMPLETED) {
                    log("Show Offline Control: Because state is: " + record.state);
                    showOfflineControls();
                } else {
                    showIdleControls();
                }
            } else {
                showIdleControls();
            }

        } else {
            showActiveControls();
        }
    }

    /**
     * Latest download record for the top-priority profile plus this bucket and key; null when the
     * object was never downloaded under that profile.
     */
    public final TransferTask findRecord() {
        S3Profile profile = accessProfileDao.getTopPriorityProfile();
        return transferRecordDao
                .queryLastDownloadRecord(profile.profileId,
                        objectSummary.getBucketName(),
                        objectSummary.getKey());
    }

    @Override
    public final synchronized void flushPendingTransfers() {
        super.flushPendingTransfers();
        log("onServiceAvailable()");
        TransferTask record = findRecord();
        if (record != null) {
            log("record is not null");
            if (record.state != TransferState.COMPLETED) {
                log("record is not completed");
                transferService.activeListeners.put(record.id, progressHandler);
                log("listenerAdded: true");
                showActiveControls();
                progressContainer.setVisibility(View.VISIBLE);
            } else {
                showOfflineControls();
            }
        } else {
            showIdleControls();
        }
    }

    @Override
    public final void onBeforeUnbind() {
        TransferTask record = findRecord();
        if (record != null) {
            if (record.state != TransferState.COMPLETED) {
                transferService.activeListeners.remove(record.id);
            }
        }
    }

    /**
     * Hides all four action buttons and leaves the progress container as it is.
     */
    public final void showActiveControls() {
        findViewById(R.id.btn_open).setVisibility(View.GONE);
        findViewById(R.id.btn_share).setVisibility(View.GONE);
        findViewById(R.id.btn_delete_local).setVisibility(View.GONE);
        findViewById(R.id.btn_download).setVisibility(View.GONE);
    }

    public final void showIdleControls() {
        findViewById(R.id.btn_open).setVisibility(View.GONE);
        findViewById(R.id.btn_share).setVisibility(View.GONE);
        findViewById(R.id.btn_delete_local).setVisibility(View.GONE);
        findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
    }

    public final void showOfflineControls() {
        findViewById(R.id.btn_open).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_delete_local).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_download).setVisibility(View.GONE);

        // The record is only used for its destFilePath in the image branch below.
        TransferTask record = findRecord();
        ImageView imageView = findViewById(R.id.image_view);

        // Extension of the last path segment, "" when it has none
        String key = objectSummary.getKey();
        String extension;
        if (key == null) {
            extension = null;
        } else {
            // This check runs only where the system separator is a backslash. A ':' after the last
            // separator throws, so a key like "a/b:c.png" stops the method before the preview.
            if (Separators.SYSTEM_SEPARATOR == '\\') {
                // On Windows a ':' in the file name marks an NTFS alternate data stream
                int lastSeparator = key.lastIndexOf(Separators.SYSTEM_SEPARATOR);
                int lastOtherSeparator = key.lastIndexOf(Separators.OTHER_SEPARATOR);
                int nameStart = Math.max(lastSeparator, lastOtherSeparator) + 1;
                if (key.indexOf(':', nameStart) != -1) {
                    throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
                }
            }
            // A dot before the last slash or backslash belongs to a folder. "dir.v2/readme" gives
            // -1 and so "", while "photos/cat.PNG" gives "PNG".
            int extensionIndex = key.lastIndexOf('.');
            if (Math.max(key.lastIndexOf('/'), key.lastIndexOf('\\')) > extensionIndex) {
                extensionIndex = -1;
            }
            extension = extensionIndex == -1 ? "" : key.substring(extensionIndex + 1);
        }

        // The match is case-sensitive, so "PNG" or a null extension shows the no-preview text
        // instead of the image.
        if (Arrays.asList("jpg", "jpeg", "png", "bmp", "webp", "gif").contains(extension)) {
            findViewById(R.id.tv_no_preview).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Decodes the downloaded local copy, not the remote object.
            imageView.setImageBitmap(BitmapFactory.decodeFile(record.destFilePath));
        } else {
            findViewById(R.id.tv_no_preview).setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the guarded register in onResume, so the screen receives error events only
        // while it is in front.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, which building the dialog needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorResult result) {
        // The message reads as the exception's simple class name, a colon, then its message, for
        // example "IOException: " followed by the text.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Error")
                .setMessage(result.exception.getClass().getSimpleName() + ": " + result.exception.getMessage())
                .setNeutralButton("Ok", new DialogButtonListener(1))
                .show();
    }
}
