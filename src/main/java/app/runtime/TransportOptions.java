package app.runtime;

/** Stand-in for the event-transport library's options an event is scheduled with. */
public interface TransportOptions {
}
