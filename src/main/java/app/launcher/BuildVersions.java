/*
 * Each constant compares the running SDK level with one release's API level once, when the class
 * loads, so callers branch on a field.
 */
package app.launcher;

import android.os.Build;

/**
 * Whether the device runs at least a given Android release.
 */
public final class BuildVersions {
    /**
     * Levels run from 23 to 31; when a later flag is true, every earlier one is too.
     */
    public static final boolean isAtLeastM = Build.VERSION.SDK_INT >= 23;
    public static final boolean isAtLeastN = Build.VERSION.SDK_INT >= 24;
    public static final boolean isAtLeastNMr1 = Build.VERSION.SDK_INT >= 25;
    public static final boolean isAtLeastO = Build.VERSION.SDK_INT >= 26;
    public static final boolean isAtLeastOMr1 = Build.VERSION.SDK_INT >= 27;
    public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= 28;
    public static final boolean isAtLeastQ = Build.VERSION.SDK_INT >= 29;
    public static final boolean isAtLeastR = Build.VERSION.SDK_INT >= 30;
    public static final boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;

    private BuildVersions() {
    }
}
