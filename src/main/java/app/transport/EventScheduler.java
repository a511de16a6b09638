package app.transport;

/** Stand-in for the event-transport library's scheduler type that EventDispatcher implements. */
public interface EventScheduler {
}
