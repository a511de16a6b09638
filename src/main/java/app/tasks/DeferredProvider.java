/*
 * Holds a replaceable Provider delegate, which starts as EMPTY (a lambda yielding null), and an
 * optional Handler that receives a Provider.
 */
package app.tasks;

import inject.Provider;

/** Stand-in for the component library's provider set later: its delegate and waiting handler. */
public class DeferredProvider {
    public static final Provider EMPTY = () -> null;

    public Provider delegate = EMPTY;
    public Handler handler;

    /** Told of the provider once it is set. */
    public interface Handler {
        void handle(Provider provider);
    }
}
