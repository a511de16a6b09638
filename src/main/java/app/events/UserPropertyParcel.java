package app.events;

import app.parcel.PayloadParcel;

/** Stand-in for the analytics library's user property parcel. */
public interface UserPropertyParcel extends PayloadParcel {
}
