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
    public final HashMap encoders;
    public final HashMap fallbackEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Defaults to false.
     */
    public boolean serializeNulls;

    public JsonConfig() {
        // String, Boolean and Date start out as value encoders. Each class is kept in only one of
        // the two maps.
        HashMap encoderMap = new HashMap();
        this.encoders = encoderMap;
        HashMap fallbackEncoderMap = new HashMap();
        this.fallbackEncoders = fallbackEncoderMap;
        this.fallbackEncoder = objectEncoder;
        this.serializeNulls = false;
        fallbackEncoderMap.put(String.class, stringEncoder);
        encoderMap.remove(String.class);
        fallbackEncoderMap.put(Boolean.class, booleanEncoder);
        encoderMap.remove(Boolean.class);
        fallbackEncoderMap.put(Date.class, dateEncoder);
        encoderMap.remove(Date.class);
    }

    /**
     * Lookup is by exact class. Registering an object encoder for String, Boolean or Date removes
     * its built-in value encoder. Returns this so calls can be chained.
     */
    public final EncoderConfig registerEncoder(Class cls, ObjectTypeEncoder encoder) {
        this.encoders.put(cls, encoder);
        this.fallbackEncoders.remove(cls);
        return this;
    }
}
