/*
 * Picks the largest unit from B to TB by dividing by 1024 again and again, then prints one decimal
 * in US format.
 */
package format;

import java.util.Locale;

/**
 * Byte counts in human readable form: 512 gives "512 B", 1536 gives "1.5 KB".
 */
public final class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = 0;
        // Division stops at TB, so 2048 TB prints as "2048.0 TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
