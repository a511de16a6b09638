/*
 * Declares a callback that receives an analytics event by its name, together with its parameters
 * in a Bundle.
 */
package app.analytics;

/** Stand-in for the crash reporter's receiver of analytics events by name. */
public interface AnalyticsEventReceiver {
    void onEvent(String name, android.os.Bundle params);
}
