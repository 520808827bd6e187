package app.launcher

/**
 * The apps the app drawer lists (AppDrawerSection.buildItems): the app model that the home model (FeedStore) holds, its
 * visible apps and pinned shortcuts in the model's order (WidgetStateStore.getSortedApps: smart sort or by label), less
 * the hidden apps.
 */
fun DeviceProfile.loadItems(): List<Any?> {
    val feeds = host as FeedStore
    // Apps the user hid (the blacklist feed) are left out.
    return (feeds.registry as launcher.WidgetStateStore).getSortedApps()
        .filterNot { it is launcher.PackageInfoBase && feeds.settingsFeed.containsItem(it) }
}

/** Whether the app drawer lists the launcher settings entry (a preference, on by default). */
fun DeviceProfile.includesSettingsItem(): Boolean =
    preferences.getBoolean("dralalio.launcher.key.SHOW_SETTINGS_IN_DRAWER", true)

/**
 * Keeps the app drawer current with the feed store (a listener of it, DeviceProfile's [attach]): a change of the hidden
 * apps (the blacklist feed, source 0) or of the store's items (an app renamed, installed or removed) tells the
 * drawer source's listeners, so the drawer rebuilds its list.
 */
class DrawerRefresher(private val profile: DeviceProfile) : ItemUpdater, FeedChangeListener {
    override fun update(feed: b.Feed, oldItems: List<*>, newItems: List<*>, added: Collection<*>, removed: Collection<*>,
                        forceUpdate: Boolean, structurallyEqual: Boolean) {
        if (feed.source == 0) notifyDrawer()
    }

    override fun onItemsChanged(changed: Set<*>, added: Set<*>, removed: Set<*>) = notifyDrawer()

    private fun notifyDrawer() {
        for (listener in profile.listeners) (listener as PackChangeListener).notifyChanged()
    }

    companion object {
        /** Registers a refresher of [profile] with its feed store; returns [profile]. */
        @JvmStatic
        fun attach(profile: DeviceProfile): DeviceProfile {
            (profile.host as FeedStore).addListener(DrawerRefresher(profile))
            return profile
        }
    }
}
