package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: PercentScaler reads its flag (key and default are plain: no file shows them).
 */
public final class ConfigFlags implements FlagGroup {
    public static final LongFlag VALUE_SOURCE;

    static {
        Uri uri = FlagUris.contentUri();
        VALUE_SOURCE = new FlagFactory(uri, true, true).createLongFlag("measurement.config_flags.value_source", 0L);
    }
}
