package app.launcher;

import android.content.pm.PackageManager;

/**
 * Package manager query flags whose form depends on the API level of the call site.
 */
public final class PackageFlags {
    /** MATCH_DISABLED_COMPONENTS (API 24), which replaced GET_DISABLED_COMPONENTS (512). */
    public static int packageInfoFlags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }

    /** The no-flags value in the API 33 ResolveInfoFlags form (the older call passes 0). */
    public static PackageManager.ResolveInfoFlags getFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    private PackageFlags() {
    }
}
