package app.launcher

/**
 * The apps the app drawer lists (AppDrawerSection.buildItems): the app model that the home model (FeedStore) holds, its
 * visible apps and pinned shortcuts in the model's order (WidgetStateStore.getSortedApps: smart sort or by label).
 */
fun DeviceProfile.loadItems(): List<Any?> = ((host as FeedStore).registry as launcher.WidgetStateStore).getSortedApps().toList()

/** Whether the app drawer lists the launcher settings entry (a preference, on by default). */
fun DeviceProfile.includesSettingsItem(): Boolean =
    preferences.getBoolean("dralalio.launcher.key.SHOW_SETTINGS_IN_DRAWER", true)
