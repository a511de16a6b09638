/*
 * Immutable wrapper that lets any Exception travel on the bus as one event type.
 */
package mr.onno.aws.services;

/**
 * Event posted on the event bus when background work fails; the screens that receive it show its
 * exception in an error dialog.
 */
public final class ErrorResult {
    public final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }
}
