package app.launcher;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class ConditionalLogger extends Composer {
    public final boolean enabled;

    @Override
    public final void printQuoted(String str) {
        // When disabled, the text skips the quoting path and is printed as it is.
        if (enabled) {
            super.printQuoted(str);
        } else {
            print(str);
        }
    }

    public ConditionalLogger(InternalJsonWriter writer, boolean enabled) {
        super(writer);
        this.enabled = enabled;
    }
}
