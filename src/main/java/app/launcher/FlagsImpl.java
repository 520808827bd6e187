package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: LongValueProvider (its NullaryFunction kind) reads its flag (key and default are plain: no file shows them).
 */
public final class FlagsImpl implements FlagGroup {
    public static final LongFlag longFlag;

    static {
        Uri uri = FlagUris.contentUri();
        longFlag = new FlagFactory(uri, true, true).createLongFlag("measurement.flags_impl.long_flag", 0L);
    }
}
