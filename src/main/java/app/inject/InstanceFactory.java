/*
 * Supplies an object on demand through its single get method.
 */
package app.inject;

/** Stand-in for the injection library's factory: get builds an instance. */
public interface InstanceFactory {
    Object get();
}
