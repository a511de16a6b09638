package app.store;

/** Stand-in for the event-transport library's store of events waiting for delivery. */
public interface EventStore {
}
