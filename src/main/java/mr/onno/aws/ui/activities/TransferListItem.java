package mr.onno.aws.ui.activities;

/**
 * A row of TransferListActivity's list.
 */
public final class TransferListItem {
}
