/*
 * Only two values. A renamed constant would no longer match rows that are already stored.
 */
package mr.onno.aws.services

/**
 * Stored in `transfer_records.direction` by the constant's name.
 */
enum class TransferDirection {
    UPLOAD,
    DOWNLOAD
}
