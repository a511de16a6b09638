package app.parcel;

/** Stand-in for the analytics library's parcel type that queued items are sent as. */
public interface PayloadParcel {
}
