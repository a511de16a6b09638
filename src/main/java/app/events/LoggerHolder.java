/*
 * Groups three log channels that write to Android's log under one fixed tag, at verbose, warn and
 * error priority.
 */
package app.events;

import android.util.Log;

/** Stand-in for the analytics library's logger: one channel per log level. */
public class LoggerHolder {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        /**
         * Appends the value after a colon; for example, logValue(5, "count") logs "count: 5".
         */
        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
