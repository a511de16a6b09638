/*
 * Holds the two field descriptors under which a map entry's key and its value are written.
 */
package app.descriptors;

import app.encoders.FieldDescriptor;

/** Stand-in for the encoder library's field names of a map entry. */
public final class MapDescriptors {
    public static final FieldDescriptor MAP_KEY = new FieldDescriptor("key");
    public static final FieldDescriptor MAP_VALUE = new FieldDescriptor("value");
}
