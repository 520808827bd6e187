package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: CountFlagSupplier reads its flag (key and default are plain: no file shows them).
 */
public final class FlagValues implements FlagGroup {
    public static final LongFlag COUNT_FLAG;

    static {
        Uri uri = FlagUris.contentUri();
        COUNT_FLAG = new FlagFactory(uri, true, true).createLongFlag("measurement.flag_values.count_flag", 100L);
    }
}
