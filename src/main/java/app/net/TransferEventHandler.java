package app.net;

import mr.onno.aws.s3.TransferService;
import mr.onno.aws.services.TransferTask;

/**
 * Used for Data Transfer Event handling.
 *
 */
public final class TransferEventHandler implements ProgressListener {
    
    /** The invocation mode. */
    public final int mode;
    
    /** The transfer service. */
    public final TransferService service;
    
    /** The transfer task currently in progress. */
    public final TransferTask task;
    
    /**
     * Instantiates a new transfer event handler.
     *
     * @param service the transfer service to report to
     * @param task the transfer task being tracked
     * @param mode the invocation mode
     */
    public TransferEventHandler(TransferService service, TransferTask task, int mode) {
        this.mode = mode;
        this.service = service;
        this.task = task;
    }
    
    /**
     * Both branches give the same answer: true only while the task is still queued and marked
     * CANCELLED.
     */
    public boolean isCancelled() {
        switch (mode) {
            default:
                return service.isCancelled(task);
            case 1:
                return service.isCancelled(task);
        }
    }
    
    /**
     * This forwards on the caller's thread, so the service's database update and next-transfer
     * start also run there.
     */
    @Override
    public void onProgressEvent(ProgressEvent e) {
        switch (mode) {
            default:
                service.onProgress(task, e);
                break;
            case 0:
                service.onProgress(task, e);
                break;
        }
    }
    
}
