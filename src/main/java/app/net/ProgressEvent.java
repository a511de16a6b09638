package app.net;

/**
 * A ProgressEvent object is delivered to a {@link ProgressListener}
 * at various points during the execution of a transfer.
 */
public final class ProgressEvent {

    public final long totalBytes;
    /**
     * A delta, not a running total; TransferService.onProgress adds it to the task's
     * bytesTransferred.
     */
    public final long bytesTransferred;
    /**
     * Must not be null; hashCode dereferences state.
     */
    public final ProgressState state;

    /**
     * Constructs a new {@link ProgressEvent}.
     * @param totalBytes The total size of the data to transfer.
     * @param bytesTransferred Bytes transferred since the last progress callback.
     * @param state Current state of the transfer.
     */
    public ProgressEvent(long totalBytes, long bytesTransferred, ProgressState state) {
        this.totalBytes = totalBytes;
        this.bytesTransferred = bytesTransferred;
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressEvent)) {
            return false;
        }
        ProgressEvent other = (ProgressEvent) o;
        if (totalBytes != other.totalBytes) {
            return false;
        }
        if (bytesTransferred != other.bytesTransferred) {
            return false;
        }
        return state == other.state;
    }

    @Override
    public final int hashCode() {
        // Each long is folded by XORing its high and low halves. For example, totalBytes
        // 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
        return state.hashCode()
                + ((int) (totalBytes ^ totalBytes >>> 32) * 31 + (int) (bytesTransferred ^ bytesTransferred >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressEvent(totalBytes=" + totalBytes + ", bytesTransferred=" + bytesTransferred + ", state=" + state + ")";
    }
}
