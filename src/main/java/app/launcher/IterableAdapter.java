package app.launcher;

import java.util.Arrays;
import java.util.Collections;

/** A value as an Iterable: an Iterable itself, an array's elements, nothing for null (SettingsActionListener's changelog). */
public final class IterableAdapter {
    private IterableAdapter() {
    }

    public static Iterable from(Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof Iterable) {
            return (Iterable) value;
        }
        return Arrays.asList((Object[]) value);
    }
}
