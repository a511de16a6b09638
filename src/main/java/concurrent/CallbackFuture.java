/*
 * Completes with either set's value or setException's failure.
 */
package concurrent;

/** Stand-in for the common library's completer of a future: a result or a failure. */
public interface CallbackFuture<T> {
    void set(T value);

    void setException(Throwable error);
}
