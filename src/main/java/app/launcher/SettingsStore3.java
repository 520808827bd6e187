package app.launcher;

/**
 * Registry type of the remote settings (feature flags and lists fetched from the server); callers
 * resolve it and cast it to the class doing the work (RemoteSettingsStore, SettingsStore4).
 */
public interface SettingsStore3 {
    // ProPurchaseManager's pro feature settings: the remote value stored for each pro-only feature, null when none.
    default Object getThemeSetting() { return proSetting(this, "pro_feature_theme"); }
    default Object getFontSetting() { return proSetting(this, "pro_feature_font"); }
    default Object getIconSetting() { return proSetting(this, "pro_feature_icon"); }
    default Object getGestureSetting() { return proSetting(this, "pro_feature_gesture"); }
    default Object getWallpaperSetting() { return proSetting(this, "pro_feature_wallpaper"); }
    default Object getNotificationSetting() { return proSetting(this, "pro_feature_notification"); }

    /** The value the store (a PreferenceStore, as SettingsStore4 is) holds under key. */
    static Object proSetting(SettingsStore3 store, String key) {
        return store instanceof PreferenceStore ? ((PreferenceStore) store).get(key) : null;
    }
}
