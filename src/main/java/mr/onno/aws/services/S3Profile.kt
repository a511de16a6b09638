package mr.onno.aws.services

/**
 * Mutable holder. profileName and the key pair default to empty, the other strings to null.
 * Fields are public for the Java callers.
 */
class S3Profile {
    @JvmField var profileId: Long = 0
    @JvmField var profileName: String = ""
    @JvmField var accessKeyId: String? = ""
    @JvmField var secretKey: String? = ""
    @JvmField var region: String? = null
    @JvmField var compatibleUrl: String? = null
    @JvmField var bucket: String? = null
    @JvmField var provider: ProviderType = ProviderType.AWS_S3
    @JvmField var preferredBucket: String? = null
    @JvmField var priority = 0
}
