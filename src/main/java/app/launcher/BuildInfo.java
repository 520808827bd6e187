package app.launcher;

import android.os.Build;

/**
 * Facts about the platform the app runs on.
 */
public final class BuildInfo {
    /** The SDK level, read by reflection; null when the platform doesn't say (not Android). */
    public static final Integer sdkInt = readSdkInt();

    public static final boolean isQOrLater = Build.VERSION.SDK_INT >= 29;

    private BuildInfo() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
