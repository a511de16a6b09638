package app.events;

import app.parcel.PayloadParcel;

/** Stand-in for the analytics library's conditional user property parcel. */
public interface ConditionalUserPropertyParcel extends PayloadParcel {
}
