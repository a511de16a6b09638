/*
 * Unchecked failure for a value that cannot be encoded, optionally carrying the underlying cause.
 */
package app.encoders;

/** Stand-in for the encoder library's unchecked failure to encode a value. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
