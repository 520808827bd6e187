/*
 * Wraps a Java string as a script value and converts it to text, number or truth when asked.
 * normalize returns it unchanged, it offers no callable functions, and two such values are equal
 * when their texts are.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Script string: its text; as a number the parsed text (blank is 0, unparsable NaN); true unless
 * empty.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final String asString() {
        return this.value;
    }

    @Override
    public final Double asNumber() {
        // Trimming first lets padded text parse, e.g. " 12 " gives 12.0; Double.valueOf also takes
        // forms such as "1e3", which gives 1000.0.
        String text = this.value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final Boolean asBoolean() {
        // Only the empty string is false, so " " and "0" stay true, even though asNumber reads
        // blank text as 0.
        return !this.value.isEmpty();
    }

    @Override
    public final ScriptValue normalize() {
        return this;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList args) {
        throw new IllegalStateException(String.format("string has no function %s", name));
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StringValue && this.value.equals(((StringValue) obj).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
