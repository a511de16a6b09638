/*
 * Splits an outcome into a result of any type or the exception that ended the work.
 */
package mr.onno.aws.services;

/**
 * Receives the outcome of background work on the main thread (Task kinds 10 and 11).
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Exception e);
}
