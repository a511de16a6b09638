package app.net

import java.io.InputStream

/**
 * Contains data for a response from a web service.
 *
 * @param headers
 * The response headers.
 * @param data
 * The response body stream.
 *
 */
data class ServiceResponse(val headers: Map<String, String>, val data: InputStream)
