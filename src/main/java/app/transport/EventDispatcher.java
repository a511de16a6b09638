/*
 * Holds what scheduling an event draws on: an executor, a registry of backends, an event
 * serializer, an event store and a task queue, all fixed at construction. ScheduleEventTask reads
 * the registry and the shared LOGGER, which is named after TransportLog's class name.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.backends.BackendRegistry;
import app.queue.TaskQueue;
import app.runtime.TransportLog;
import app.serialization.EventSerializer;
import app.store.EventStore;

public final class EventDispatcher implements EventScheduler {

    public static final Logger LOGGER = Logger.getLogger(TransportLog.class.getName());

    public final Executor executor;
    public final BackendRegistry registry;
    public final EventSerializer serializer;
    public final EventStore eventStore;
    public final TaskQueue queue;

    public EventDispatcher(Executor executor, BackendRegistry registry,
                           EventSerializer serializer, EventStore eventStore,
                           TaskQueue queue) {
        this.executor = executor;
        this.registry = registry;
        this.serializer = serializer;
        this.eventStore = eventStore;
        this.queue = queue;
    }

}
