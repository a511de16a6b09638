/*
 * Mutable holder filled in by the caller. request is what gets queued, and callback may stay null.
 */
package mr.onno.aws.ui.activities;

import app.browser.ObjectActionCallback;
import app.net.TransferRequest;

/**
 * A download queued while the service is unbound. If callback is set, it receives the id that
 * enqueueDownload returns.
 */
public final class PendingDownload {
    public ObjectActionCallback callback;
    public TransferRequest request;
}
