package app.launcher;

import com.google.gson.TypeAdapter;

import java.lang.reflect.Field;

/**
 * One reflectively bound field of a JSON-mapped class ({@link MapTypeAdapter}'s field map; Gson's own
 * is package-private): the field, the adapter of its type, whether it is read from JSON, and whether
 * its type is primitive (a JSON null then leaves the field's value alone).
 */
public final class BoundField {
    public final Field field;
    public final TypeAdapter typeAdapter;
    public final boolean deserialized;
    public final boolean isPrimitive;

    public BoundField(Field field, TypeAdapter typeAdapter, boolean deserialized, boolean isPrimitive) {
        this.field = field;
        this.typeAdapter = typeAdapter;
        this.deserialized = deserialized;
        this.isPrimitive = isPrimitive;
    }
}
