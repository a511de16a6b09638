/*
 * Holds the fixed name under which one field is written in encoded output.
 */
package app.encoders;

/** Stand-in for the encoder library's field descriptor: the name a field is written under. */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
