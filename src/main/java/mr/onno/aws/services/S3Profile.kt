package mr.onno.aws.services

/**
 * Mutable holder. Strings default to empty, while region, credentials and endpoint default to
 * null.
 */
class S3Profile {
    var profileId: Long = 0
    var bucket: String = ""
    var prefix: String = ""
    var key: String = ""
    var region: String? = null
    var accessKey: String? = null
    var secretKey: String? = null
    var provider: ProviderType = ProviderType.AWS_S3
    var endpoint: String? = null
    var maxKeys = 0
}
