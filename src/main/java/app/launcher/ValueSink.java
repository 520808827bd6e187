package app.launcher;

import java.io.IOException;

/**
 * Writes one bare value of the type it is registered for (firebase-encoders' ValueEncoder):
 * JsonObjectWriter looks it up by the value's class and passes itself as the writer.
 */
public interface ValueSink {
    void encode(Object value, Object writer) throws IOException;
}
