package app.net;

import android.os.Binder;

import mr.onno.aws.s3.TransferService;

/**
 * The Class LocalBinder.
 *
 */
public final class LocalBinder extends Binder {
    
    /** The transfer service. */
    public final TransferService service;
    
    /**
     * Instantiates a new local binder.
     *
     * @param service the transfer service
     */
    public LocalBinder(TransferService service) {
        super();
        // Clients in the same process use this field to call the service directly.
        this.service = service;
    }
}
