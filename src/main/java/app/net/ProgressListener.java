package app.net;

/**
 * Receives {@link ProgressEvent}s as the transfer proceeds.
 */
public interface ProgressListener {

    /**
     * Each event carries only the bytes since the previous event, so receivers must add them up.
     */
    public void onProgressEvent(ProgressEvent event);
}
