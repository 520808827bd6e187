/*
 * Writes one value to a StructuredWriter, choosing the form by kind: kind 0 casts the value to a
 * String and writes a string, and any other kind writes a Boolean.
 */
package app.launcher;

import java.io.IOException;

public final class ValueWriter implements ValueSink {
    public final int kind;

    public ValueWriter(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ((StructuredWriter) obj2).writeString(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((StructuredWriter) obj2).writeBoolean(bool);
                return;
        }
    }
}
