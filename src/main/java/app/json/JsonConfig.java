/*
 * Builds the two class-keyed encoder tables a JSON encoder consults: value encoders write a bare
 * JSON value, and object encoders write fields inside an object. The constructor seeds String,
 * Boolean and Date as value types, and registerEncoder adds object types.
 */
package app.json;

import java.util.Date;
import java.util.HashMap;

import app.config.EncoderConfig;
import app.encoders.ObjectTypeEncoder;

public final class JsonConfig implements EncoderConfig {

    public static final ObjectEncoder objectEncoder = new ObjectEncoder(0);
    public static final ValueEncoder stringEncoder = new ValueEncoder(0);
    public static final ValueEncoder booleanEncoder = new ValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public boolean serializeNulls;

    /**
     * Each put is paired with a remove from the other map, so a class sits in one table.
     * fallbackEncoder is ObjectEncoder kind 0, which throws an EncodingException naming the class.
     */
    public JsonConfig() {
        HashMap objectEncoderMap = new HashMap();
        this.objectEncoders = objectEncoderMap;
        HashMap valueEncoderMap = new HashMap();
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = objectEncoder;
        this.serializeNulls = false;
        valueEncoderMap.put(String.class, stringEncoder);
        objectEncoderMap.remove(String.class);
        valueEncoderMap.put(Boolean.class, booleanEncoder);
        objectEncoderMap.remove(Boolean.class);
        valueEncoderMap.put(Date.class, dateEncoder);
        objectEncoderMap.remove(Date.class);
    }

    /**
     * Replaces any value encoder for the same class; for example, registering String.class drops
     * stringEncoder. Returns this so calls can be chained.
     */
    public final EncoderConfig registerEncoder(Class cls, ObjectTypeEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
