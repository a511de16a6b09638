package mr.onno.aws.services

/**
 * Mutable holder. Strings default to empty, while region, credentials and endpoint default to
 * null. Fields are public for the Java callers.
 */
class S3Profile {
    @JvmField var profileId: Long = 0
    @JvmField var bucket: String = ""
    @JvmField var prefix: String? = ""
    @JvmField var key: String? = ""
    @JvmField var region: String? = null
    @JvmField var accessKey: String? = null
    @JvmField var secretKey: String? = null
    @JvmField var provider: ProviderType = ProviderType.AWS_S3
    @JvmField var endpoint: String? = null
    @JvmField var maxKeys = 0
}
