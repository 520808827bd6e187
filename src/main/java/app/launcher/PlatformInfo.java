package app.launcher;

import android.os.Build;

/**
 * The platform the app runs on, as named in the user agent: the OS name and its release.
 */
public final class PlatformInfo {
    public final String name;
    public final String release;

    public PlatformInfo() {
        this.name = "Android";
        this.release = Build.VERSION.RELEASE;
    }

    @Override
    public String toString() {
        return release == null ? name : name + " " + release;
    }

    /** Whether shared files go through MediaStore (scoped storage, Android 10 and later) rather than a public folder. */
    public static final boolean isScopedStorage = Build.VERSION.SDK_INT >= 29;
}
