package mr.onno.aws.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Locale;

import app.net.LocalBinder;
import mr.onno.aws.s3.TransferService;

public final class TransferServiceConnection implements ServiceConnection {
    public final BaseTransferActivity transferActivity;

    public TransferServiceConnection(BaseTransferActivity baseTransferActivity) {
        this.transferActivity = baseTransferActivity;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        componentName.getClassName();
        int i = BaseTransferActivity.DEFAULT_STATE;
        // Only the TransferService connection is handled. Its binder must be a LocalBinder in the
        // same process.
        if (componentName.getClassName().equals(TransferService.class.getName())) {
            TransferService service = ((LocalBinder) iBinder).service;
            BaseTransferActivity baseTransferActivity = this.transferActivity;
            // transferService must be assigned before flushPendingTransfers, which calls methods
            // on it.
            baseTransferActivity.transferService = service;
            baseTransferActivity.serviceBound = true;
            baseTransferActivity.flushPendingTransfers();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        if (componentName.getClassName().equals(TransferService.class.getName())) {
            BaseTransferActivity baseTransferActivity = this.transferActivity;
            baseTransferActivity.serviceBound = false;
            baseTransferActivity.pendingTransfers.size();
            Locale locale = Locale.US;
            // The pending queues are left as they are, so they flush on the next connect.
            baseTransferActivity.transferService = null;
        }
    }
}
