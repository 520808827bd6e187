/*
 * Builds a preference page listing installed apps for editing icons one by one. Apps come back
 * sorted, and those on the settings blacklist are split off. Visible apps are listed first. When
 * `showAllApps` is set, blacklisted apps follow, each tagged with the blacklist row; otherwise one
 * entry for hiding apps stands in for them.
 */
package app.launcher

import dralalio.launcher.R
import launcher.IconLoader
import com.google.android.material.floatingactionbutton.FloatingActionButton

class IconsOverviewPage(
    private val iconPackRepository: IconLoader,
    private val appRepository: AssistantIconSync,
    proStore: ProStore,
    host: PageHost,
    blacklistState: ItemFactory
) : BasePreferenceItem(host, LauncherMode.CUSTOM_ICON_OVERVIEW) {

    var showAllApps = false
    override val icon = TintedDrawable(context, R.drawable.ic_done_24dp)

    private val blacklistItem = TextDrawableItem(ResourceHelper.getDrawable(context, R.drawable.ic_eye_crossed_24dp), context.getString(R.string.category_blacklist))
    private val hideAppsItem = blacklistState.showItemsDialog(R.string.hide_apps_select, R.drawable.ic_eye_crossed_24dp, PageClickListener(2, this),
            TextDrawableItem(ResourceHelper.getDrawable(context, R.drawable.ic_add_24dp), context.getString(R.string.pref_advanced)), 0, false)

    init {
        // The event is logged once, each time a page is constructed.
        proStore.logEvent("open_edit_icons_screen")
    }

    override suspend fun loadItems(): Source {
        // A set keeps the subtraction below to one lookup per app.
        val blacklist = (settings as SettingsStore).state.blacklist.toSet()
        val apps = appRepository.applyAssistantState(false)
        val sortedApps = apps.sortedWith(AppInfo.COMPARATOR)
        // Apps that are not on the blacklist
        val enabledApps = sortedApps - blacklist

        val builder = ItemListBuilder()
        val items = builder.items
        // Spacer height is the profile's column count plus the toolbar padding in pixels.
        items.add(FixedHeightItem(deviceProfile.columnCount + DimenUtils.dimenPixels(context, R.dimen.toolbar_padding_size)))
        items.add(SectionItemWithLabel(context, R.string.edit_icons_individually, R.string.icon_pack_unsupported_apps_text))

        // Each visible app row shows the app's own label, in sorted order.
        enabledApps.forEach { builder.add(PackageInfoItem(it, navigator(), iconPackRepository, iconStyle(), it.label)) }

        // Given 10 apps with 3 blacklisted, 7 rows come first, followed by either the 3
        // blacklisted rows or the one hide-apps entry. Nothing follows when no app is blacklisted.
        if (showAllApps) (sortedApps - enabledApps.toSet()).forEach { builder.add(PackageInfoItem(it, navigator(), iconPackRepository, iconStyle(), blacklistItem)) }
        else if (enabledApps.size < sortedApps.size) builder.add(hideAppsItem)

        // Header rows and the built app list are returned as separate parts.
        return SectionResult(items, builder.build())
    }

    /**
     * The floating button only closes the page.
     */
    override fun onFabClick(button: FloatingActionButton) {
        closePage()
    }
}
