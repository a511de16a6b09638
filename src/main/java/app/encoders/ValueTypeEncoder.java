/*
 * Writes a value as one plain value; DateEncoder casts context to ValueEncoderContext.
 */
package app.encoders;

import java.io.IOException;

/** Stand-in for the encoder library's value encoder: writes a value as one plain JSON value. */
public interface ValueTypeEncoder {
    void encode(Object value, Object context) throws IOException;
}
