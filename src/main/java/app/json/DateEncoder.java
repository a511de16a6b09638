/*
 * Encodes a Date as a millisecond-precision UTC timestamp string written through a value context.
 */
package app.json;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.encoders.ValueEncoderContext;
import app.encoders.ValueTypeEncoder;

/** Stand-in for the encoder library's Date encoder: writes a Date as an RFC 3339 UTC string. */
public final class DateEncoder implements ValueTypeEncoder {
    private static final DateFormat RFC_3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // Set once at class load so that the literal 'Z' in the pattern holds; otherwise local
        // time would be labelled as UTC.
        RFC_3339.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * value must be a Date and context a ValueEncoderContext, or the casts throw
     * ClassCastException.
     */
    @Override
    public void encode(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).addStringValue(RFC_3339.format((Date) value));
    }
}
