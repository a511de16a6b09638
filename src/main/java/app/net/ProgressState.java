package app.net;

/**
 * Describes the possible states reported by a {@link ProgressEvent}.
 */
public enum ProgressState {
    /**
     * COMPLETED and CANCELLED both end a transfer in TransferService.onProgress; ONGOING only
     * notifies.
     */
    COMPLETED,
    ONGOING,
    CANCELLED
}
