/*
 * Receives one plain value, a string or a boolean; both methods chain and may throw IOException.
 */
package app.encoders;

import java.io.IOException;

/** Stand-in for the encoder library's context that value encoders write plain values to. */
public interface ValueEncoderContext {
    ValueEncoderContext addStringValue(String value) throws IOException;

    ValueEncoderContext addBooleanValue(boolean value) throws IOException;
}
