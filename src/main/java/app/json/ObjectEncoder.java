/*
 * Object-type encoder selected by an integer kind. Kind 1 writes a Map.Entry's key and value as
 * two fields through the context; every other kind throws an EncodingException carrying the
 * value's canonical class name.
 */
package app.json;

import java.io.IOException;
import java.util.Map;

import app.descriptors.MapDescriptors;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoderContext;
import app.encoders.ObjectTypeEncoder;

public final class ObjectEncoder implements ObjectTypeEncoder {

    // 1 encodes map entries as key/value fields; any other kind reports a missing encoder
    public final int kind;

    public ObjectEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            // Both fields go through addObject, so a null key or value follows the encoder's
            // ignoreNulls rule and non-null ones are encoded recursively.
            case 1: {
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                encoderContext.addObject(MapDescriptors.MAP_KEY, entry.getKey());
                encoderContext.addObject(MapDescriptors.MAP_VALUE, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
