/*
 * Keeps one download's counters and flags. running starts true, so the ticker loops from
 * construction until another thread clears it. Set cancelled before clearing running: the ticker
 * checks cancelled only after its loop ends, so the reverse order can yield COMPLETED.
 */
package app.transfer;

import app.net.ProgressListener;

/**
 * State of one running download, shared between the thread copying it and the 500 ms progress
 * ticker (DeferredTask kind 4), which reports to listener.
 */
public final class DownloadTask {
    public final ProgressListener listener;

    /**
     * The object's size in bytes, the total of every progress event.
     */
    public long totalBytes;

    /**
     * Bytes copied since the ticker's last event; read and written under the lock on
     * DownloadTask.class.
     */
    public long pendingBytes;

    /**
     * The ticker runs while this is true and then sends its last event.
     */
    public volatile boolean running = true;

    /**
     * Makes the ticker's last event CANCELLED instead of COMPLETED.
     */
    public volatile boolean cancelled;

    public DownloadTask(ProgressListener listener) {
        this.listener = listener;
    }
}
