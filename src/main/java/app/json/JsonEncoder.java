/*
 * Streams Java values as JSON text through an Android JsonWriter that wraps the given Writer.
 * writeValue checks, in order: null, Number, arrays, Collection, Map, the object-encoder table,
 * the value-encoder table, Enum, and finally the fallback encoder. Registered encoders call back
 * into this class through the add* methods, which write named fields or bare values on the same
 * writer, so nesting recurses through writeValue and writeField. ignoreNulls decides whether null
 * fields are dropped or written as null.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.encoders.EncodingException;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoderContext;
import app.encoders.ObjectTypeEncoder;
import app.encoders.ValueEncoderContext;
import app.encoders.ValueTypeEncoder;

public final class JsonEncoder implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * All output goes through this one JsonWriter, so calls must keep its nesting valid: names
     * only inside objects, and every begin closed by its end.
     */
    public final JsonWriter writer;
    public final HashMap objectEncoders;
    public final HashMap primitiveEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;
    public final boolean active = true;

    public JsonEncoder(Writer writer, HashMap objectEncoders,
                HashMap primitiveEncoders, ObjectEncoder fallbackEncoder,
                boolean ignoreNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.primitiveEncoders = primitiveEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * Writes the field name, then the value. The add* field methods belong inside an open object,
     * as when an ObjectTypeEncoder runs from writeValue between beginObject and endObject.
     */
    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor name, boolean boolVal) throws IOException {
        String propName = name.name;
        ensureActive();
        writer.name(propName);
        ensureActive();
        writer.value(boolVal);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor name, int intVal) throws IOException {
        String propName = name.name;
        ensureActive();
        writer.name(propName);
        ensureActive();
        writer.value(intVal);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor name, long longVal) throws IOException {
        String propName = name.name;
        ensureActive();
        writer.name(propName);
        ensureActive();
        writer.value(longVal);
        return this;
    }

    /**
     * Goes through writeField, so a null value is dropped or written as null according to
     * ignoreNulls, and a non-null value is encoded recursively by writeValue.
     */
    @Override
    public final ObjectEncoderContext addObject(FieldDescriptor propName, Object value) throws IOException {
        return writeField(value, propName.name);
    }

    /**
     * Writes a bare value with no name, the way a ValueTypeEncoder supplies the whole value; for
     * example, the string ValueEncoder calls this for a String.
     */
    @Override
    public final ValueEncoderContext addStringValue(String value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext addBooleanValue(boolean value) throws IOException {
        ensureActive();
        writer.value(value);
        return this;
    }

    /**
     * Order matters: Number is tested before the registries, so an encoder registered for Integer
     * is never reached from here. Registered classes are matched by exact runtime class, so a
     * subclass of Date does not find the Date encoder.
     */
    public final JsonEncoder writeValue(Object object) {
        try {
            if (object == null) {
                writer.nullValue();
                return this;
            }
            if (object instanceof Number) {
                writer.value((Number) object);
                return this;
            }
            if (object.getClass().isArray()) {
                // A byte array becomes one Base64 string with no line breaks, not an array of
                // numbers.
                if (object instanceof byte[]) {
                    byte[] bytes = (byte[]) object;
                    ensureActive();
                    writer.value(
                            Base64.encodeToString(bytes, Base64.NO_WRAP));
                    return this;
                }
                // Primitive arrays are written element by element; for example, new int[]{1, 2}
                // becomes [1,2].
                writer.beginArray();
                if (object instanceof int[]) {
                    int[] ints = (int[]) object;
                    for (int value : ints) {
                        writer.value(value);
                    }
                } else if (object instanceof long[]) {
                    long[] longs = (long[]) object;
                    for (long value : longs) {
                        ensureActive();
                        writer.value(value);
                    }
                } else if (object instanceof double[]) {
                    double[] doubles = (double[]) object;
                    for (double value : doubles) {
                        writer.value(value);
                    }
                } else if (object instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) object;
                    for (boolean value : booleans) {
                        writer.value(value);
                    }
                } else if (object instanceof Number[]) {
                    // Each element goes back through writeValue, so a null element becomes null
                    // and the rest are written as numbers.
                    Number[] numbers = (Number[]) object;
                    for (Number number : numbers) {
                        writeValue(number);
                    }
                } else {
                    // Any other array is treated as Object[] and each element gets the full
                    // dispatch; for example, new String[]{"a"} becomes ["a"] through the string
                    // value encoder.
                    Object[] objects = (Object[]) object;
                    for (Object element : objects) {
                        writeValue(element);
                    }
                }
                writer.endArray();
                return this;
            }
            // Elements are written in the collection's iteration order.
            if (object instanceof Collection) {
                Collection<Object> collection = (Collection<Object>) object;
                writer.beginArray();
                Iterator<Object> it = collection.iterator();
                while (it.hasNext()) {
                    writeValue(it.next());
                }
                writer.endArray();
                return this;
            }
            // Each entry becomes a field named by its key, with the value passed to writeField so
            // ignoreNulls applies. With ignoreNulls false, a map of "a" to null is written as
            // {"a":null}; with it true, as {}.
            if (object instanceof Map) {
                Map<Object, Object> map = (Map<Object, Object>) object;
                writer.beginObject();
                Iterator<Map.Entry<Object, Object>> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<Object, Object> entry = entries.next();
                    Object key = entry.getKey();
                    // A non-String key fails the cast and is reported as an EncodingException that
                    // names the key and its class, with the cast failure as cause.
                    try {
                        writeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                writer.endObject();
                return this;
            }
            // Object encoders get the braces written around them and only add fields.
            ObjectTypeEncoder objectEncoder = (ObjectTypeEncoder) this.objectEncoders.get(object.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                objectEncoder.encode(object, this);
                writer.endObject();
                return this;
            }
            // Value encoders get no braces and write the whole value themselves.
            ValueTypeEncoder valueEncoder = (ValueTypeEncoder) this.primitiveEncoders.get(object.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(object, this);
                return this;
            }
            // Enums not registered in either table are written as their constant name; for
            // example, a constant DONE becomes "DONE".
            if (object instanceof Enum) {
                String name = ((Enum<?>) object).name();
                ensureActive();
                writer.value(name);
                return this;
            }
            // Anything else opens an object and goes to fallbackEncoder. ObjectEncoder kind 0,
            // which JsonConfig holds as its fallback, throws an EncodingException naming the
            // class.
            writer.beginObject();
            this.fallbackEncoder.encode(object, this);
            throw null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes one name/value pair inside an object that is already open.
     */
    public final JsonEncoder writeField(Object value, String name) throws IOException {
        // With ignoreNulls set, a null value skips both the name and the value, so the field is
        // absent rather than null.
        if (this.ignoreNulls) {
            if (value == null) {
                return this;
            }
            ensureActive();
            writer.name(name);
            return writeValue(value);
        }
        // Without ignoreNulls, the name is always written and a null value becomes JSON null.
        ensureActive();
        writer.name(name);
        if (value == null) {
            writer.nullValue();
        } else {
            writeValue(value);
        }
        return this;
    }

    public final void ensureActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
