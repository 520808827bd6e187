package app.launcher;

import android.os.Build;

/**
 * Whether the device runs at least a given Android API level.
 */
public final class SdkVersions {
    public static final boolean AT_LEAST_30 = Build.VERSION.SDK_INT >= 30;
    public static final boolean AT_LEAST_33 = Build.VERSION.SDK_INT >= 33;

    private SdkVersions() {
    }
}
