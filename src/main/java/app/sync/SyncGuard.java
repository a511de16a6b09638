package app.sync;

/** Stand-in for the event-transport library's guard around the event store. */
public interface SyncGuard {
}
