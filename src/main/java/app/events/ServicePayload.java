package app.events;

/** Stand-in for the analytics library's data that goes to the service with a parcel. */
public interface ServicePayload {
}
