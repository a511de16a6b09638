/*
 * RUNNING and COMPLETED also appear as SQL literals, so renaming either one breaks those queries.
 */
package mr.onno.aws.services

/**
 * Stored in `transfer_records.state` by the constant's name; the DAO queries compare against
 * 'RUNNING' and 'COMPLETED'.
 */
enum class TransferState {
    PREPARING,
    WAITING,
    RUNNING,
    COMPLETED,
    ERROR,
    BROKEN,
    CANCELLED
}
