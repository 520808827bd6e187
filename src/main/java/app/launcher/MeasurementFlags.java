package app.launcher;

import android.net.Uri;

public final class MeasurementFlags implements FlagProvider {
    public static final FlagValue devFlag;
    public static final FlagValue serviceFlag;

    static {
        Uri uri = FlagUris.getBaseUri();
        // Both flags come from one builder over the same base URI and default to false.
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        devFlag = builder.buildFlagValueBoolean("measurement.sgtm.client.dev", false);
        serviceFlag = builder.buildFlagValueBoolean("measurement.sgtm.service", false);
    }
}
