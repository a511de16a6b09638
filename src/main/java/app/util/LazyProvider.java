/*
 * get returns a plain Object, so callers cast it to the type they expect.
 */
package app.util;

/** Stand-in for the injection library's lazily made value. */
public interface LazyProvider {
    Object get();
}
