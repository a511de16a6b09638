package app.transport;

import java.util.logging.Logger;

import app.backends.TransportBackend;
import app.callbacks.TransportCallback;
import app.runtime.TransportContext;
import app.runtime.TransportOptions;

/**
 * Looks up the event's backend. Queuing the delivery is left out (library fragment: it needs the
 * transport library's internals), so the callback hears only of an unknown backend or an error.
 */
public final class ScheduleEventTask implements Runnable {

    public final EventDispatcher scheduler;
    public final TransportContext event;
    public final TransportCallback callback;
    public final TransportOptions config;

    public ScheduleEventTask(EventDispatcher scheduler, TransportContext event, TransportCallback callback, TransportOptions config) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public final void run() {
        String backendName = this.event.backendName;
        TransportCallback callback = this.callback;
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
            }
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
        }
    }
}
