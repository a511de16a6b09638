package app.events;

import app.parcel.PayloadParcel;

/**
 * Hands one queued item to the bound service. The mode selects how listener is cast: 0 for a user
 * property, 1 for an event, and any other value for a conditional user property.
 */
public final class ServiceUploadTask implements Runnable {
    public final int mode;
    public final MeasurementServiceClient owner;
    public final EventCallback payload;
    public final boolean initialized;
    public final PayloadParcel listener;

    public ServiceUploadTask(MeasurementServiceClient owner, EventCallback payload, boolean initialized, PayloadParcel listener, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.initialized = initialized;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MeasurementServiceClient owner = this.owner;
                ServiceProxy proxy = owner.serviceProxy;
                // With no proxy the item is logged and dropped. It is not kept for a later
                // attempt.
                if (proxy == null) {
                    LoggerHolder logger = owner.runtime.logger;
                    Preconditions.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to set user property");
                    return;
                } else {
                    EventCallback callback = this.payload;
                    // When initialized is true, null is passed in place of the parcel, so listener
                    // is never cast in that case.
                    owner.sendToService(proxy, initialized ? null : (UserPropertyParcel) listener, callback);
                    // Runs only after a send. The discard path skips it.
                    owner.afterServiceCall();
                    return;
                }
            case 1:
                MeasurementServiceClient owner2 = this.owner;
                ServiceProxy proxy2 = owner2.serviceProxy;
                if (proxy2 == null) {
                    LoggerHolder logger = owner2.runtime.logger;
                    Preconditions.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to send event to service");
                    return;
                } else {
                    EventCallback callback = this.payload;
                    owner2.sendToService(proxy2, initialized ? null : (EventParcel) listener, callback);
                    owner2.afterServiceCall();
                    return;
                }
            default:
                MeasurementServiceClient owner3 = this.owner;
                ServiceProxy proxy3 = owner3.serviceProxy;
                if (proxy3 == null) {
                    LoggerHolder logger = owner3.runtime.logger;
                    Preconditions.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to send conditional user property to service");
                    return;
                } else {
                    EventCallback callback = this.payload;
                    owner3.sendToService(proxy3, initialized ? null : (ConditionalUserPropertyParcel) listener, callback);
                    owner3.afterServiceCall();
                    return;
                }
        }
    }
}
