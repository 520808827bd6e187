package app.launcher;

import android.content.SharedPreferences;

/**
 * Preference helpers for the icon pack setting.
 */
public final class PreferenceUtils {
    /** The key an icon pack was stored under before it was split into package, label and version keys. */
    public static final String KEY_LEGACY_ICON_PACK = "dralalio.launcher.key.ICON_PACK";

    private PreferenceUtils() {
    }

    /** Drops the old single-key icon pack setting before the new one is written (IconPackManager.setIconPack). */
    public static void clearLegacy(SharedPreferences preferences) {
        if (preferences.contains(KEY_LEGACY_ICON_PACK)) {
            preferences.edit().remove(KEY_LEGACY_ICON_PACK).apply();
        }
    }
}
