package app.launcher;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for firebase-encoders' FieldDescriptor: a field's name (the JSON key) and its
 * properties, keyed by annotation type (e.g. ProtobufAnnotation -> its ProtobufField tag).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
