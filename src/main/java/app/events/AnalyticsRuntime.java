/*
 * Shared runtime holding a logger, plus a null check that turns a missing component into an
 * IllegalStateException.
 */
package app.events;

/**
 * Stand-in for the analytics library's runtime these fragments run in: it holds the logger, and
 * checkInitialized refuses a component that was never created.
 */
public class AnalyticsRuntime {
    public LoggerHolder logger;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
