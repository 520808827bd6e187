package app.launcher;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ObjectEncoder: writes one object's fields into an encoder
 * context (a FieldWriter2; JsonObjectWriter passes itself).
 */
public interface FieldWriter {
    void encode(Object value, Object context) throws IOException;
}
