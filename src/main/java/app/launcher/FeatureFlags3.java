package app.launcher;

import android.net.Uri;

/**
 * A measurement flag group: LoggingEnabledSupplier reads its flag (key and default are plain: no file shows them).
 */
public final class FeatureFlags3 implements FlagGroup {
    public static final BooleanFlag enabled;

    static {
        Uri uri = FlagUris.contentUri();
        enabled = new FlagFactory(uri, true, true).createBooleanFlag("measurement.feature_flags3.enabled", false);
    }
}
