/*
 * Encodes a value as an object by adding its fields to an untyped context.
 */
package app.encoders;

import java.io.IOException;

/** Stand-in for the encoder library's object encoder: writes a value's fields to the context. */
public interface ObjectTypeEncoder {
    void encode(Object value, Object context) throws IOException;
}
