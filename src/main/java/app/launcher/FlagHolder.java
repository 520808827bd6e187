package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: EnabledFlagSupplier and FlagChecker read its flag (key and default are plain: no file shows them).
 */
public final class FlagHolder implements FlagGroup {
    public static final BooleanFlag enabledFlag;

    static {
        Uri uri = FlagUris.contentUri();
        enabledFlag = new FlagFactory(uri, true, true).createBooleanFlag("measurement.flag_holder.enabled_flag", false);
    }

    /**
     * Releases the group: its flag leaves the defined flags (FlagRegistry.flags); ReleaseIfFlaggedAction calls it.
     */
    public static void release(FlagHolder holder) {
        holder.getClass();
        FlagRegistry.flags.remove(enabledFlag);
    }
}
