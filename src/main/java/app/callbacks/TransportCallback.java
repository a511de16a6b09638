/*
 * Declares a completion callback whose single argument carries the outcome of a scheduling
 * attempt.
 */
package app.callbacks;

/** Stand-in for the event-transport library's scheduling callback: null on success, else the error. */
public interface TransportCallback {
    void onComplete(Exception error);
}
