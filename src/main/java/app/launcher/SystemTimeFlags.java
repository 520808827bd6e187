package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: TimestampProvider reads its flag (key and default are plain: no file shows them).
 */
public final class SystemTimeFlags implements FlagGroup {
    public static final LongFlag NOW;

    static {
        Uri uri = FlagUris.contentUri();
        NOW = new FlagFactory(uri, true, true).createLongFlag("measurement.system_time_flags.now", 0L);
    }
}
