/*
 * Carries a string array as a Closeable whose close does nothing, so it fits try-with-resources.
 */
package app.launcher;

import java.io.Closeable;

public final class StringArrayHolder implements Closeable {
    public final String[] values;

    public StringArrayHolder(String[] values) {
        this.values = values;
    }

    @Override
    public final void close() {}
}
