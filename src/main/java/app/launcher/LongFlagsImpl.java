package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: LongSupplier2 reads its flag (key and default are plain: no file shows them).
 */
public final class LongFlagsImpl implements FlagGroup {
    public static final LongFlag longFlag;

    static {
        Uri uri = FlagUris.contentUri();
        longFlag = new FlagFactory(uri, true, true).createLongFlag("measurement.long_flags_impl.long_flag", 0L);
    }
}
