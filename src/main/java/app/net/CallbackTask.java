package app.net;

import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.DownloadProgressHandler;

/**
 * Used for Data Transfer Event Handling.
 *
 */
public final class CallbackTask implements Runnable {
    
    /** Invocation mode. */
    public final int mode;
    
    /** Listener to notify. */
    public final DownloadProgressHandler listener;
    
    /** TransferTask object the update is about. */
    public final TransferTask task;
    
    /**
     * Instantiates a new callback task.
     *
     * @param listener the listener to notify
     * @param task the transfer task that triggered the listener
     *
     * @param mode the invocation mode
     */
    public CallbackTask(DownloadProgressHandler listener, TransferTask task, int mode) {
        // TransferService passes 0 when a task has finished or been cancelled, and 1 for ongoing
        // progress.
        this.mode = mode;
        this.listener = listener;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // This runs on whichever thread executes it; TransferService posts it to its main-looper
        // handler.
        this.listener.onTransferUpdate(this.task);
    }
    
}
