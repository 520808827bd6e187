/*
 * Defines two boolean flags, both defaulting to false, built once in the static initializer by one
 * FlagFactory bound to the URI from FlagUris.
 */
package app.launcher;

import android.net.Uri;

public final class FlagsHolder implements FlagGroup {
    public static final BooleanFlag clientLogTargetVersion;
    public static final BooleanFlag serviceLogTargetVersion;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory fetch = new FlagFactory(uri, true, true);
        BooleanFlag clientFlag = fetch.createBooleanFlag("measurement.collection.client.log_target_api_version.dev", false);
        clientLogTargetVersion = clientFlag;
        // The service key differs from the client key, which ends in ".dev".
        BooleanFlag serviceFlag = fetch.createBooleanFlag("measurement.collection.service.log_target_api_version", false);
        serviceLogTargetVersion = serviceFlag;
    }
}
