/*
 * Gives subclasses a shared runtime and requires them to expose their SharedPreferences.
 */
package app.events;

import android.content.SharedPreferences;

/** Stand-in for the analytics library's stored settings: its preferences and its runtime. */
public abstract class PersistedConfig {
    public AnalyticsRuntime runtime;

    public abstract SharedPreferences getPreferences();
}
