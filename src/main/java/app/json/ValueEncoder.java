/*
 * Writes one bare JSON value, with no field name, through ValueEncoderContext. The value must be
 * of the type its kind expects, or the cast throws ClassCastException. JsonEncoder.writeValue
 * writes null itself before any encoder lookup.
 */
package app.json;

import java.io.IOException;

import app.encoders.ValueEncoderContext;
import app.encoders.ValueTypeEncoder;

public final class ValueEncoder implements ValueTypeEncoder {

    // 0 writes strings, any other kind writes booleans
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {

        switch (kind) {

            case 0:
                String string = (String) value;
                ((ValueEncoderContext) context).addStringValue(string);
                return;

            default:
                Boolean bool = (Boolean) value;
                ((ValueEncoderContext) context).addBooleanValue(bool.booleanValue());
                return;
        }
    }
}
