package app.transport;

/** Stand-in for the event-transport library's scheduler of upload work. */
public interface WorkScheduler {
}
