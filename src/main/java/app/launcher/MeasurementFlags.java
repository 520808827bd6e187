/*
 * Declares two boolean flags, both defaulting to false, created once from a single FlagFactory
 * bound to FlagUris.contentUri().
 */
package app.launcher;

import android.net.Uri;

public final class MeasurementFlags implements FlagGroup {
    public static final FlagValue devFlag;
    public static final FlagValue serviceFlag;

    static {
        Uri uri = FlagUris.contentUri();
        // Both flags are created from this one factory, so they share its URI and settings.
        FlagFactory builder = new FlagFactory(uri, true, true);
        devFlag = builder.createBooleanFlag("measurement.sgtm.client.dev", false);
        serviceFlag = builder.createBooleanFlag("measurement.sgtm.service", false);
    }
}
