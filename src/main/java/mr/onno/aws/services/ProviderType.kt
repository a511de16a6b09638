/*
 * Renaming a constant breaks reading profile rows stored under the old name.
 */
package mr.onno.aws.services

/**
 * Kind of service a profile talks to. Stored in `access_profiles.mode` by the constant's name.
 */
enum class ProviderType {
    AWS_S3,
    S3_COMPATIBLE
}
