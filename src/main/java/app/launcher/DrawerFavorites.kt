package app.launcher

/** The favorites the app drawer lists first (AppDrawerSection.buildItems): the home model's (FeedStore) starred feed, in its order. */
fun DeviceProfile.loadItems(): List<Any?> = ((host as FeedStore).starred.items ?: emptyList<Any?>()).toList()

/** Whether the app drawer lists the launcher settings entry (a preference, on by default). */
fun DeviceProfile.includesSettingsItem(): Boolean =
    preferences.getBoolean("dralalio.launcher.key.SHOW_SETTINGS_IN_DRAWER", true)
