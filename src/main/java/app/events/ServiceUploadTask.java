/*
 * Passes one payload and parcel to the owner's service through its current proxy. Each branch
 * reads serviceProxy at run time, so a proxy that is null when the task runs causes the data to be
 * logged as discarded rather than sent. When a proxy exists, sendToService is called and then
 * afterServiceCall, which the discard path never reaches.
 */
package app.events;

import app.parcel.PayloadParcel;

/**
 * Hands one queued item to the bound service. The mode selects how parcel is cast: 0 for a user
 * property, 1 for an event, and any other value for a conditional user property.
 */
public final class ServiceUploadTask implements Runnable {
    public final int mode;
    public final MeasurementServiceClient owner;
    public final ServicePayload payload;
    public final boolean initialized;
    /**
     * Its runtime class must match mode unless initialized is true, or the cast in run throws
     * ClassCastException.
     */
    public final PayloadParcel parcel;

    public ServiceUploadTask(MeasurementServiceClient owner, ServicePayload payload, boolean initialized, PayloadParcel parcel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.initialized = initialized;
        this.parcel = parcel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MeasurementServiceClient owner = this.owner;
                ServiceProxy proxy = owner.serviceProxy;
                // The proxy is not captured at construction, so a proxy cleared after queueing
                // sends this task down the discard path.
                if (proxy == null) {
                    LoggerHolder logger = owner.runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to set user property");
                    return;
                } else {
                    ServicePayload payload = this.payload;
                    // When initialized is true, null is passed in place of the parcel, so it
                    // is never cast in that case.
                    owner.sendToService(proxy, initialized ? null : (UserPropertyParcel) parcel, payload);
                    owner.afterServiceCall();
                    return;
                }
            case 1:
                MeasurementServiceClient eventOwner = this.owner;
                ServiceProxy eventProxy = eventOwner.serviceProxy;
                if (eventProxy == null) {
                    LoggerHolder logger = eventOwner.runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to send event to service");
                    return;
                } else {
                    ServicePayload payload = this.payload;
                    // Same shape as mode 0 but with an event parcel; only the log text and the
                    // cast differ.
                    eventOwner.sendToService(eventProxy, initialized ? null : (EventParcel) parcel, payload);
                    eventOwner.afterServiceCall();
                    return;
                }
            default:
                MeasurementServiceClient conditionalOwner = this.owner;
                ServiceProxy conditionalProxy = conditionalOwner.serviceProxy;
                if (conditionalProxy == null) {
                    LoggerHolder logger = conditionalOwner.runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.error.log("Discarding data. Failed to send conditional user property to service");
                    return;
                } else {
                    ServicePayload payload = this.payload;
                    // Here too the cast is skipped when initialized is true.
                    conditionalOwner.sendToService(conditionalProxy, initialized ? null : (ConditionalUserPropertyParcel) parcel, payload);
                    conditionalOwner.afterServiceCall();
                    return;
                }
        }
    }
}
