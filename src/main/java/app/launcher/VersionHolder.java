package app.launcher;

import com.google.gson.internal.JavaVersion;

/**
 * The running Java major version, read once (Gson's JavaVersion; Android reports 6).
 */
public final class VersionHolder {
    public static final int sdkInt = JavaVersion.getMajorJavaVersion();

    private VersionHolder() {
    }
}
