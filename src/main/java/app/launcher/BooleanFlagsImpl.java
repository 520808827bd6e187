package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: FlagSupplier reads its flag (key and default are plain: no file shows them).
 */
public final class BooleanFlagsImpl implements FlagGroup {
    public static final BooleanFlag enabledFlag;

    static {
        Uri uri = FlagUris.contentUri();
        enabledFlag = new FlagFactory(uri, true, true).createBooleanFlag("measurement.boolean_flags_impl.enabled_flag", false);
    }
}
