/*
 * Lets callers register an object encoder for a class; the returned config allows chaining.
 */
package app.config;

import app.encoders.ObjectTypeEncoder;

/** Stand-in for the JSON encoder library's config type that JsonConfig implements. */
public interface EncoderConfig {
    EncoderConfig registerEncoder(Class cls, ObjectTypeEncoder encoder);
}
