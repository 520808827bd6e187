package app.launcher

/**
 * The purchase screen's remote settings (SettingsStore4): the looks and flags its content reads, and whether its review
 * section is headed by the overall rating, with that rating.
 */
class PurchaseKey(val remoteConfig: SettingsStore4) {
    val showOverallRating: Boolean
        get() = remoteConfig.getBoolean("purchase_screen_show_overall_rating") == true

    /** The overall rating as a number; null when the setting is missing or isn't one. */
    val overallRating: Double?
        get() = remoteConfig.getConfig("purchase_screen_overall_rating").rawValue.toDoubleOrNull()
}
