package app.launcher;

import java.io.Serializable;

/**
 * Mutable serializable flag whose text form is just true or false.
 */
public final class BooleanValue implements Serializable {
    public boolean enabled;

    public BooleanValue() {
    }

    // ScriptValue's shared TRUE and FALSE start from a value.
    public BooleanValue(Boolean value) {
        this.enabled = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.enabled);
    }
}
