package app.runtime;

/** Stand-in for the event-transport library's runtime class, named here only for its logger. */
public final class TransportLog {
}
