/*
 * Declares one boolean measurement flag. It is created from the FlagUris content URI and defaults
 * to false when no value is supplied.
 */
package app.launcher;

import android.net.Uri;

public final class MitigationFlags implements FlagGroup {
    public static final FlagValue syntheticDataMitigation;

    static {
        Uri uri = FlagUris.contentUri();
        syntheticDataMitigation = new FlagFactory(uri, false, true).createBooleanFlag("measurement.collection.synthetic_data_mitigation", false);
    }
}
