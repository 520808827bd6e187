/*
 * Encodes objects as JSON through an Android JsonWriter. encodeValue dispatches on the runtime
 * type: numbers, arrays, collections, string-keyed maps, per-class encoders from two maps, enums,
 * and finally a fallback encoder. Object encoders and the fallback write fields by calling back
 * into this writer's add methods, which go through encodeNamedValue or write a name and a
 * primitive directly. Most writes first call ensureActive, so the writer refuses further use once
 * active is false.
 */
package app.launcher;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements FieldWriter2, StructuredWriter {
    /**
     * When false, ensureActive throws, so any call that checks it fails.
     */
    public boolean active = true;
    /**
     * Used only for non-enum objects found in neither encoder map; its output is wrapped in a JSON
     * object.
     */
    public final FieldWriter fallbackEncoder;
    /**
     * Keyed by exact runtime class, so a subclass does not match its superclass's entry. Each
     * encoder writes fields inside an object that encodeValue opens and closes.
     */
    public final Map objectEncoders;
    /**
     * When true, a named field whose value is null is dropped with its name; when false it is
     * written as name: null.
     */
    public final boolean skipNulls;
    /**
     * Also keyed by exact class, but these encoders write a bare value with no surrounding object.
     */
    public final Map valueEncoders;
    public final JsonWriter writer;

    public JsonObjectWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackFieldWriter fallbackEncoder, boolean skipNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    public final JsonObjectWriter encodeNamedValue(String str, Object obj) throws IOException {
        if (this.skipNulls) {
            // Returning before the name is written avoids leaving a name with no value, which
            // JsonWriter would reject.
            if (obj == null) {
                return this;
            }
            ensureActive();
            this.writer.name(str);
            return encodeValue(obj);
        } else {
            ensureActive();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            return encodeValue(obj);
        }
    }

    /**
     * The order of checks matters. Number comes before arrays, byte[] before the generic array
     * branch, and the object-encoder map before the value-encoder map, so a class present in both
     * is encoded as an object.
     */
    public final JsonObjectWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so the bytes become one string with no line breaks
                // instead of a numeric array.
                jsonWriter.value(Base64.encodeToString(bytes, 2));
            } else {
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int item : (int[]) obj) {
                        jsonWriter.value(item);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureActive();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    for (Object element : (Object[]) obj) {
                        encodeValue(element);
                    }
                }
                jsonWriter.endArray();
            }
        } else {
            if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object element : (Collection) obj) {
                    encodeValue(element);
                }
                jsonWriter.endArray();
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Map values go through encodeNamedValue, so skipNulls drops null-valued entries
                // here as well.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeNamedValue((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        throw new EncodingException(e, String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()));
                    }
                }
                jsonWriter.endObject();
            } else {
                FieldWriter objectEncoder = (FieldWriter) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                } else {
                    ValueSink valueEncoder = (ValueSink) this.valueEncoders.get(obj.getClass());
                    if (valueEncoder != null) {
                        valueEncoder.encode(obj, this);
                    } else if (obj instanceof Enum) {
                        String name = ((Enum) obj).name();
                        ensureActive();
                        jsonWriter.value(name);
                    } else {
                        jsonWriter.beginObject();
                        this.fallbackEncoder.encode(obj, this);
                        jsonWriter.endObject();
                    }
                }
            }
        }
        return this;
    }

    @Override
    public final StructuredWriter writeBoolean(boolean z) throws IOException {
        ensureActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final FieldWriter2 add(FieldDescriptor fieldKey, Object obj) throws IOException {
        return encodeNamedValue(fieldKey.name, obj);
    }

    @Override
    public final StructuredWriter writeString(String str) throws IOException {
        ensureActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final FieldWriter2 add(FieldDescriptor fieldKey, boolean z) throws IOException {
        // Primitive overloads always write the name, since their value cannot be null.
        String str = fieldKey.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(z);
        return this;
    }

    @Override
    public final FieldWriter2 add(FieldDescriptor fieldKey, int i) throws IOException {
        String str = fieldKey.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final FieldWriter2 add(FieldDescriptor fieldKey, long j) throws IOException {
        String str = fieldKey.name;
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(j);
        return this;
    }

    /**
     * Guards a writer context against use after its active flag has been cleared.
     */
    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
