package app.events;

import app.parcel.PayloadParcel;

/** Stand-in for the analytics library's event parcel. */
public interface EventParcel extends PayloadParcel {
}
