package app.launcher;

import java.util.concurrent.TimeUnit;

/**
 * A duration in milliseconds (a usage query's result holds it in `value`); the statics convert such a duration to another
 * unit, truncating (150000 ms is 2 minutes).
 */
public final class MillisValue {
    /** The zero duration. */
    public static final int VALUE = 0;
    /** Milliseconds per second. */
    public static final int scale = 1000;

    public final long value;

    public MillisValue(long value) {
        this.value = value;
    }

    public static long convert(long millis, TimeUnit unit) {
        return unit.convert(millis, TimeUnit.MILLISECONDS);
    }
}
