/*
 * Gson adapter that reads a JSON object into an instance made by the ObjectConstructor and writes
 * it back, matching JSON names to entries of the boundFields map. Reading skips names that have no
 * entry or whose entry is not marked deserialized, and sets the rest through reflection, each with
 * that field's own adapter. Writing emits every entry in the map's iteration order, which for the
 * LinkedHashMap passed in is insertion order.
 */
package app.launcher;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapTypeAdapter extends TypeAdapter {
    public final Map boundFields;
    public final ObjectConstructor constructor;

    public MapTypeAdapter(ObjectConstructor constructor, LinkedHashMap boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and yields null without constructing an instance.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Built before beginObject, so an instance is created even if the input then turns out to
        // be malformed.
        Object instance = constructor.construct();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                BoundField field = (BoundField) boundFields.get(name);
                // Unknown names and fields not marked deserialized are skipped along with their
                // values.
                if (field == null || !field.deserialized) {
                    reader.skipValue();
                } else {
                    Object value = field.typeAdapter.read(reader);
                    // A null read is not assigned to a primitive field, which keeps its
                    // constructed default; Field.set would reject null there.
                    if (value != null || !field.isPrimitive) {
                        field.field.set(instance, value);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Reader state errors, such as a non-object token at beginObject, surface as
            // JsonSyntaxException.
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            // Bound fields are expected to be accessible, so an access failure is treated as
            // impossible.
            throw new AssertionError(e);
        }
        // Outside the try, so a wrong closing token throws the reader's own exception rather than
        // JsonSyntaxException.
        reader.endObject();
        return instance;
    }

    /** Writes the object's bound fields under their names, each with its own adapter; null as a JSON null. */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        try {
            for (Object entry : boundFields.entrySet()) {
                Map.Entry named = (Map.Entry) entry;
                BoundField field = (BoundField) named.getValue();
                writer.name((String) named.getKey());
                // Every entry is written whatever its deserialized flag, and a null value is
                // passed to the field's adapter.
                field.typeAdapter.write(writer, field.field.get(value));
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        writer.endObject();
    }
}
