/*
 * Hands out one ThreadLocal per date pattern. It is created on the first request and cached for
 * the process, and each thread gets its own SimpleDateFormat with US symbols and the UTC zone.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Date formats in UTC, one per pattern and thread, since SimpleDateFormat is not thread-safe.
 */
public final class DateFormats {
    private static final Map<String, ThreadLocal<SimpleDateFormat>> formats = new HashMap<>();

    /**
     * Synchronized because the shared HashMap is checked and filled here. Callers then call get()
     * on the returned ThreadLocal to obtain their thread's instance.
     */
    public static synchronized ThreadLocal<SimpleDateFormat> forPattern(final String pattern) {
        ThreadLocal<SimpleDateFormat> format = formats.get(pattern);
        if (format == null) {
            format = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
                    // A fixed zone makes output and parsing independent of the device's zone
                    // setting.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return dateFormat;
                }
            };
            formats.put(pattern, format);
        }
        return format;
    }
}
