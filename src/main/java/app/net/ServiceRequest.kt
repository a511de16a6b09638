package app.net

import app.encoding.UrlEncoding
import java.io.InputStream

/**
 * Contains data for requesting a service.
 */
class ServiceRequest {
    var method: HttpMethod? = null
    var headers: HashMap<String, String>? = null
    var bucket: String? = null
    var key: String? = null

    var contentType: String? = null
    /** The one status accepted instead of any 2xx; 0 accepts any 2xx. */
    var expectedStatus: Int = 0
    var success: Boolean = false
    var filePath: String? = null
    var callback: TransferEventHandler? = null
    var content: InputStream? = null
    /** Reads the response into the request's result. */
    var parser: ResponseHandler? = null

    /** Stores [value] encoded as the request key. */
    fun setEncodedKey(value: String) {
        // Stores the encoded form. Assigning key directly skips encoding, and passing an already
        // encoded value encodes it again.
        key = UrlEncoding.encode(value, true)
    }

    /** Sets the request path, e.g. "/bucket/key", encoded like [setEncodedKey]. */
    fun setPath(path: String) {
        setEncodedKey(path)
    }
}
