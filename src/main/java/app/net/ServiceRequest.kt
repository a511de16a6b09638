package app.net

import app.encoding.UrlEncoding
import java.io.InputStream

/**
 * Contains data for requesting a service.<br></br>
 */
class ServiceRequest {
    var service: HttpMethod? = null
    var headers: HashMap<String, String>? = null
    var bucket: String? = null
    var key: String? = null

    var contentType: String? = null
    var statusCode: Int = 0
    var success: Boolean = false
    var filePath: String? = null
    var callback: TransferCallback? = null
    var content: InputStream? = null
    var body: RequestExecutor? = null

    /** Stores [value] encoded as the request key. */
    fun setEncodedKey(value: String) {
        // Stores the encoded form. Assigning key directly skips encoding, and passing an already
        // encoded value encodes it again.
        key = UrlEncoding.encode(value, true)
    }
}
