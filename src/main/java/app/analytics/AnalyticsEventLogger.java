/*
 * Declares the single call that hands an event's parameters, as an Android Bundle, to the
 * analytics logger.
 */
package app.analytics;

/** Stand-in for the crash reporter's logger that sends an event to analytics. */
public interface AnalyticsEventLogger {
    void logEvent(android.os.Bundle params);
}
