/*
 * Immutable event that carries the ObjectSummary of the tapped offline row.
 */
package messages;

import mr.onno.aws.s3.ObjectSummary;

/**
 * Posted when a row of the offline files list is tapped.
 */
public final class OfflineItemClick {
    public final ObjectSummary item;

    public OfflineItemClick(ObjectSummary item) {
        this.item = item;
    }
}
