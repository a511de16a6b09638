/*
 * Holds one TransferTask for a list row. The field is mutable and starts null.
 */
package mr.onno.aws.ui.activities;

import mr.onno.aws.services.TransferTask;

/**
 * A row of TransferListActivity's list.
 */
public final class TransferListItem {
    public TransferTask task;
}
