/*
 * Declares what a measurement service client supplies: a worker-thread check, connection state,
 * disconnect, sending a parcel with its payload, and an after-call hook.
 */
package app.events;

import app.parcel.PayloadParcel;

/** Stand-in for the analytics library's client of its measurement service (library-internal). */
public abstract class MeasurementServiceClient {
    public AnalyticsRuntime runtime;
    public ServiceProxy serviceProxy;

    public abstract void checkOnWorkerThread();

    public abstract boolean isConnected();

    public abstract void disconnect();

    public abstract void sendToService(ServiceProxy proxy, PayloadParcel parcel, ServicePayload payload);

    public abstract void afterServiceCall();
}
