package app.launcher;

import java.io.Serializable;

/**
 * Mutable serializable long whose text form is just the number.
 */
public final class LongValue implements Serializable {
    public long code;

    @Override
    public final String toString() {
        return String.valueOf(this.code);
    }
}
