/*
 * Connects a BaseTransferActivity to TransferService. On connect it stores the service taken from
 * the LocalBinder and flushes queued transfers; on disconnect it clears the reference and the
 * bound flag.
 */
package mr.onno.aws.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.net.LocalBinder;
import mr.onno.aws.s3.TransferService;

public final class TransferServiceConnection implements ServiceConnection {
    public final BaseTransferActivity transferActivity;

    public TransferServiceConnection(BaseTransferActivity activity) {
        this.transferActivity = activity;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // Connections to other components are ignored, and the binder is cast to LocalBinder only
        // after the class name matches.
        if (name.getClassName().equals(TransferService.class.getName())) {
            TransferService service = ((LocalBinder) binder).service;
            BaseTransferActivity activity = this.transferActivity;
            // The service is stored before flushPendingTransfers runs, since that method calls
            // into transferService.
            activity.transferService = service;
            activity.serviceBound = true;
            activity.flushPendingTransfers();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        if (name.getClassName().equals(TransferService.class.getName())) {
            BaseTransferActivity activity = this.transferActivity;
            activity.serviceBound = false;
            activity.transferService = null;
        }
    }
}
