/*
 * Holds one boolean flag, created once at class load from the flag content URI with the key shown
 * and a default of false.
 */
package app.launcher;

import android.net.Uri;

public final class FirebaseFlags implements FlagGroup {

    public static final BooleanFlag disableInstanceIdFlag;

    static {
        Uri contentUri = FlagUris.contentUri();
        disableInstanceIdFlag = new FlagFactory(contentUri, false, true).createBooleanFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
