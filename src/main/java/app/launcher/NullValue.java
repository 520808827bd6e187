/*
 * Script value for null. It reads as the text "null", the number 0.0 and false, and it normalizes
 * to the shared NULL constant. Any function call on it throws an IllegalStateException that names
 * the function.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements ScriptValue {
    @Override
    public final String asString() {
        return "null";
    }

    @Override
    public final Double asNumber() {
        return 0.0;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final ScriptValue normalize() { return ScriptValue.NULL; }
    @Override
    public final ScriptValue call(String funcName, ScriptScope scope, ArrayList params) { throw new IllegalStateException(String.format("null has no function %s", funcName)); }
    @Override
    public final Iterator<ScriptValue> iterator() { return null; }
    @Override
    public final boolean equals(Object obj) {
        // Every NullValue instance equals every other, which matches the constant hash of 1.
        return this == obj || (obj instanceof NullValue);
    }

    @Override
    public final int hashCode() { return 1; }
}
