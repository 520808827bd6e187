package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: TimestampSupplier reads its flag (key and default are plain: no file shows them).
 */
public final class ClockFlags implements FlagGroup {
    public static final LongFlag timestampFlag;

    static {
        Uri uri = FlagUris.contentUri();
        timestampFlag = new FlagFactory(uri, true, true).createLongFlag("measurement.clock_flags.timestamp_flag", 0L);
    }
}
