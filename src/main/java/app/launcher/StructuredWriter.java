package app.launcher;

import java.io.IOException;

public interface StructuredWriter {
    StructuredWriter writeBoolean(boolean value) throws IOException;
    StructuredWriter writeString(String value) throws IOException;
}
