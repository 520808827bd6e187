package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: IntSupplierSingleton reads its flag (key and default are plain: no file shows them).
 */
public final class ClockValue implements FlagGroup {
    public static final LongFlag current;

    static {
        Uri uri = FlagUris.contentUri();
        current = new FlagFactory(uri, true, true).createLongFlag("measurement.clock_value.current", 0L);
    }
}
