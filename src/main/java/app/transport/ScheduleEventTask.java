package app.transport;

import java.util.logging.Logger;

import app.backends.TransportBackend;
import app.callbacks.TransportCallback;
import app.delivery.DeliveryBackend;
import app.queue.TaskQueue;
import app.runtime.TransferRequest;
import app.runtime.TransportOptions;
import app.store.StoreTaskQueue;

/**
 * Looks up the event's backend, prepares its options and queues delivery. The callback learns only
 * whether scheduling succeeded, not whether delivery did.
 */
public final class ScheduleEventTask implements Runnable {

    public final EventDispatcher scheduler;
    public final TransferRequest event;
    public final TransportCallback callback;
    public final TransportOptions config;

    public ScheduleEventTask(EventDispatcher scheduler, TransferRequest event, TransportCallback callback, TransportOptions config) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final void run() {
        TransferRequest event = this.event;
        String backendName = event.backendName;
        TransportCallback callback = this.callback;
        TransportOptions config = this.config;
        EventDispatcher scheduler = this.scheduler;
        Logger logger = EventDispatcher.LOGGER;
        try {
            TransportBackend backend = scheduler.registry.get(backendName);
            // An unknown backend name is not thrown. It is logged and passed to the callback as an
            // IllegalArgumentException.
            if (backend == null) {
                String message = "Transport backend '" + backendName + "' is not registered";
                logger.warning(message);
                callback.onComplete(new IllegalArgumentException(message));
            } else {
                // The backend must be a DeliveryBackend. Otherwise the ClassCastException reaches
                // the catch below and is passed to the callback.
                TransportOptions prepared = ((DeliveryBackend) backend).prepare(config);
                TaskQueue queue = scheduler.queue;
                TransportCallback task = new TransportCallback(scheduler, event, prepared, 1);
                ((StoreTaskQueue) queue).execute(task);
                // Null signals success as soon as the task has been handed to the queue.
                callback.onComplete(null);
            }
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }
}
