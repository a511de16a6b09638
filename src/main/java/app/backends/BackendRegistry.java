/*
 * Declares a single lookup from a name to a TransportBackend, and callers must null-check the
 * result before use.
 */
package app.backends;

/** Stand-in for the event-transport library's backends by name; null for an unknown name. */
public interface BackendRegistry {
    TransportBackend get(String name);
}
