package app.backends;

/** Stand-in for the event-transport library's backend that delivers events. */
public interface TransportBackend {
}
