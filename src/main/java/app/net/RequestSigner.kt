package app.net

import java.nio.charset.Charset
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Creates HMAC-SHA256 signatures for requests.
 */
object RequestSigner {
    init {
        TimeZone.getTimeZone("GMT")
    }

    /** Used to generate a HMAC-SHA256 signature for an HTTP request.  */
    @Throws(RuntimeException::class)
    fun signRequest(text: String?, key: ByteArray?): ByteArray {
        return try {
            // A null text throws here and is rewrapped as a RuntimeException like the other
            // failures.
            val data = text!!.toByteArray(Charset.forName("UTF-8"))
            hmacSha256(data, key)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to calculate a request signature: ${e.message}",
                e
            )
        }
    }

    /** Hashes data with key.
     *
     * @param data Data to be hashed.
     * @param key Key for hashing.
     * @return Hashed data.
     */
    @Throws(RuntimeException::class)
    fun hmacSha256(data: ByteArray?, key: ByteArray?): ByteArray {
        try {
            // get an HMAC-SHA256 Mac instance and initialize it with a key from the raw key bytes.
            val mac = Mac.getInstance("HmacSHA256")
            // A null or empty key makes SecretKeySpec throw IllegalArgumentException, which is
            // rewrapped below.
            mac.init(SecretKeySpec(key, "HmacSHA256"))
            return mac.doFinal(data)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to calculate a request signature: ${e.message}",
                e
            )
        }
    }

    /** Converts byte data to a lowercase Hex-encoded string.  */
    fun toHex(data: ByteArray): String {
        val sb = StringBuilder(data.size * 2)
        for (i in data.indices) {
            // A negative byte sign-extends to eight hex digits, so -1 gives ffffffff. Keeping the
            // last two digits yields ff.
            var hex = Integer.toHexString(data[i].toInt())
            // Values 0..15 give a single digit and get a leading zero, so 10 becomes 0a.
            if (hex.length == 1) {
                sb.append("0")
            } else if (hex.length == 8) {
                hex = hex.substring(6)
            }
            sb.append(hex)
        }
        return sb.toString().lowercase(Locale.ENGLISH)
    }
}
