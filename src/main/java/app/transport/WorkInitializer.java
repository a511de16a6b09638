/*
 * Bundles the executor, event store, work scheduler and guard that start-up work needs, all fixed
 * at construction. The constructor stores them as given, null included, without checks.
 */
package app.transport;

import java.util.concurrent.Executor;

import app.store.EventStore;
import app.sync.SyncGuard;

/** Stand-in for the event-transport library's start-up work: the parts it is built from. */
public final class WorkInitializer {
    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final SyncGuard guard;

    public WorkInitializer(Executor executor, EventStore store, WorkScheduler scheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
