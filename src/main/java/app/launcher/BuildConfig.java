package app.launcher;

import android.os.Build;

/**
 * The build's constants, as Android's build tools would generate them (application id and version
 * from the manifest), plus the platform-level flags the code branches on.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "dralalio.launcher";
    public static final String VERSION_NAME = "1.0";

    public static final boolean ANDROID_6_OR_MORE = Build.VERSION.SDK_INT >= 23;
    public static final boolean ANDROID_7_OR_MORE = Build.VERSION.SDK_INT >= 24;
    public static final boolean ANDROID_10_OR_MORE = Build.VERSION.SDK_INT >= 29;

    private BuildConfig() {
    }
}
