package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group of two long flags: LongValueSupplier reads value, PointFParser reads CURRENT (keys and
 * defaults are plain: no file shows them).
 */
public final class LongHolder implements FlagGroup {
    public static final LongFlag value;
    public static final LongFlag CURRENT;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        value = factory.createLongFlag("measurement.long_holder.value", 0L);
        CURRENT = factory.createLongFlag("measurement.long_holder.current", 0L);
    }
}
