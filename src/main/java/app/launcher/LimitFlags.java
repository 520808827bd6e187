package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: IntLimitSupplier reads its flag (key and default are plain: no file shows them).
 */
public final class LimitFlags implements FlagGroup {
    public static final LongFlag LIMIT;

    static {
        Uri uri = FlagUris.contentUri();
        LIMIT = new FlagFactory(uri, true, true).createLongFlag("measurement.limit_flags.limit", 1000L);
    }
}
