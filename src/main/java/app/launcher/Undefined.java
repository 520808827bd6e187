/*
 * Implements the script value undefined as a stateless ScriptValue with fixed conversions and no
 * functions. Every instance behaves the same and normalizes to the shared constant.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Script undefined: reads as "undefined", NaN and false; any function call throws.
 */
public final class Undefined implements ScriptValue {
    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final ScriptValue normalize() {
        // Any Undefined instance, not only the shared one, normalizes to the single
        // ScriptValue.UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList args) {
        throw new IllegalStateException(String.format("undefined has no function %s", name));
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // All Undefined instances are equal to each other, so hashCode returns the same constant 0
        // for each to stay consistent with equals.
        return this == obj || (obj instanceof Undefined);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
