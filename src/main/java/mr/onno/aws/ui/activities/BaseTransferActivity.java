/*
 * Base activity that binds to TransferService and holds upload and download requests made before
 * the binding exists. TransferServiceConnection sets transferService and serviceBound on connect,
 * then calls flushPendingTransfers to hand the queued requests to the service. onPause unbinds and
 * drops the service, and onResume binds again only when the service is already running.
 */
package mr.onno.aws.ui.activities;

import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.net.UploadRequest;
import mr.onno.aws.s3.TransferService;

public abstract class BaseTransferActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public final ArrayList<UploadRequest> pendingUploads = new ArrayList<>();
    public final ArrayList<PendingDownload> pendingDownloads = new ArrayList<>();
    public TransferService transferService;
    public boolean serviceBound = false;
    public final TransferServiceConnection connection = new TransferServiceConnection(this);

    /**
     * The service is started before binding so it keeps running after an unbind; on Android O and
     * later it is started as a foreground service. Nothing happens if it is already running.
     */
    public final void bindTransferService() {
        if (!TransferService.isServiceRunning(this)) {
            Intent intent = new Intent(this, TransferService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }

            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Needs transferService to be set. Uploads are enqueued before downloads, and each download's
     * callback, when present, receives the id the service returns.
     */
    public synchronized void flushPendingTransfers() {
        for (UploadRequest request : pendingUploads) {
            transferService.enqueueUpload(request);
        }
        pendingUploads.clear();
        for (PendingDownload pending : pendingDownloads) {
            Long id = transferService.enqueueDownload(pending.request);
            if (pending.callback != null) {
                pending.callback.onDownloadQueued(id);
            }
        }
        pendingDownloads.clear();
    }

    public void onBeforeUnbind() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (serviceBound) {
            // The hook runs while transferService is still set, before the listener is cleared and
            // the reference dropped.
            onBeforeUnbind();
            transferService.progressListener = null;
            unbindService(connection);
            serviceBound = false;
            transferService = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TransferService.isServiceRunning(this)) {
            Intent intent = new Intent(this, TransferService.class);
            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }
}
