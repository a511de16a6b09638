/*
 * checkNotEmpty returns its argument unchanged, or throws IllegalArgumentException for null or
 * zero-length input, so callers can check inline.
 */
package app.util;

import android.text.TextUtils;

/** Stand-in for the Play services precondition helper these fragments call. */
public final class Checks {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
