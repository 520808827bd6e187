package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A control-flow marker of the script runtime (continue, break, return), named by its keyword: a value that ends a
 * block early (NotificationDump.resolve stops at one); it is no data, so reading it as a number or boolean, or calling
 * on it, throws.
 */
public final class Jump implements ScriptValue {
    public final String name;

    public Jump(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final String asString() {
        return this.name;
    }

    @Override
    public final Boolean asBoolean() {
        throw new IllegalStateException(this.name + " is not a boolean");
    }

    @Override
    public final Double asNumber() {
        throw new IllegalStateException(this.name + " is not a number");
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final ScriptValue normalize() {
        return this;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope scope, ArrayList args) {
        throw new IllegalStateException(String.format("%s has no function %s", this.name, name));
    }
}
