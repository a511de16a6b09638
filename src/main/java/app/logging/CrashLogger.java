/*
 * Logs debug and warning messages to Android's log under one fixed tag; DEFAULT is a shared
 * instance.
 */
package app.logging;

import android.util.Log;

/** Stand-in for the crash reporter's logger. */
public final class CrashLogger {
    public static final CrashLogger DEFAULT = new CrashLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable thrown) {
        Log.w("FirebaseCrashlytics", message, thrown);
    }
}
