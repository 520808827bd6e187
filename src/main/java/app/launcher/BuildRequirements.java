package app.launcher;

import android.os.Build;

/**
 * Platform requirements of the battery settings' actions (BatteryOptimizationLambda).
 */
public final class BuildRequirements {
    /** Battery optimization (Doze, its settings page) exists from Android 6.0. */
    public static final boolean batteryOptimizationSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    private BuildRequirements() {
    }
}
