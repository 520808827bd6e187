package app.launcher;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ObjectEncoderContext: adds a named field to the object being
 * encoded (JsonObjectWriter writes it as a JSON member).
 */
public interface FieldWriter2 {
    FieldWriter2 add(FieldDescriptor field, Object value) throws IOException;
    FieldWriter2 add(FieldDescriptor field, boolean value) throws IOException;
    FieldWriter2 add(FieldDescriptor field, int value) throws IOException;
    FieldWriter2 add(FieldDescriptor field, long value) throws IOException;
}
