package app.net;

import java.util.ArrayList;

/**
 * Event callback to update visible list files status.
 *
 */
public interface ProgressCallback {
    
    /**
     * Called to notify progress of the transfers.
     *
     * @param tasks the queued transfer tasks
     * @param doneBytes the number of bytes done
     * @param totalBytes the number of bytes total
     */
    public void onProgress(ArrayList tasks, long doneBytes, long totalBytes);
    
}
