package app.launcher;

import android.net.Uri;

public final class MitigationFlags implements FlagsProvider {
    public static final FlagValue syntheticDataMitigation;

    static {
        Uri uri = FlagContentUris.contentUri();
        syntheticDataMitigation = new FlagFactory(uri, false, true).createBoolean("measurement.collection.synthetic_data_mitigation", false);
    }
}
