/*
 * Collects the named fields of an object being encoded. Each add method returns a context so calls
 * can chain, and any of them may throw IOException.
 */
package app.encoders;

import java.io.IOException;

/** Stand-in for the encoder library's context that object encoders add named fields to. */
public interface ObjectEncoderContext {
    ObjectEncoderContext addBoolean(FieldDescriptor name, boolean value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor name, int value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor name, long value) throws IOException;

    ObjectEncoderContext addObject(FieldDescriptor name, Object value) throws IOException;
}
