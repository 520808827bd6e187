package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: LongValueProvider (its Supplier kind) reads its flag (key and default are plain: no file shows them).
 */
public final class ClockConfig implements FlagGroup {
    public static final LongFlag instance;

    static {
        Uri uri = FlagUris.contentUri();
        instance = new FlagFactory(uri, true, true).createLongFlag("measurement.clock_config.instance", 0L);
    }
}
