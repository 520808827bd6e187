package app.launcher

/**
 * The pro-only features' settings (theme, font, icons, gestures, wallpaper, notifications) kept with the
 * ProPurchaseManager whose pro state unlocks them.
 */
class ProFeatureSettings(
    @JvmField val manager: ProPurchaseManager,
    @JvmField val themeSetting: Any?,
    @JvmField val fontSetting: Any?,
    @JvmField val iconSetting: Any?,
    @JvmField val gestureSetting: Any?,
    @JvmField val wallpaperSetting: Any?,
    @JvmField val notificationSetting: Any?
)
