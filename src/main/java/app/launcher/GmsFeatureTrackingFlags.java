/*
 * Holds one boolean flag, read through the flag content URI and defaulting to true, created once
 * in the static initializer.
 */
package app.launcher;

import android.net.Uri;

public final class GmsFeatureTrackingFlags implements FlagGroup {
    public static final BooleanFlag featureTracking;

    static {
        Uri contentUri = FlagUris.contentUri();
        featureTracking = new FlagFactory(contentUri, true, true).createBooleanFlag("measurement.gmscore_feature_tracking", true);
    }
}
