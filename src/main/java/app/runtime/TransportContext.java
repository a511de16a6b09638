/*
 * Carries backendName, a public mutable field that stays null until it is assigned.
 */
package app.runtime;

/** Stand-in for the event-transport library's event context: the backend it goes to. */
public class TransportContext {
    public String backendName;
}
