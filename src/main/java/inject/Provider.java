/*
 * Interface with one method; each call of get returns an Object value.
 */
package inject;

/** Stand-in for the component library's provider of a value. */
public interface Provider {
    Object get();
}
