package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

class AssistantIconSync(
    private val dispatcher: ChangeListener,
    private val store: AppMapHolder,
    private val registry: ProBadgeTracker,
    @JvmField val preferences: SharedPreferences,
    private val iconActions: IconActions,
) : EntitlementListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Cached flag, kept current by both the entitlement callback and the preference listener, so a
     * change to either the subscription or the toggle re-evaluates it.
     */
    @JvmField
    var enabled = isAssistantEnabled()

    /** The preferences the assistant's flags are stored in (CustomIconUploadTask reads the enable date). */
    fun getPreferences(): SharedPreferences = preferences

    init {
        registry.listeners.add(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onEntitlementChanged(entitlement: Entitlement) {
        enabled = isAssistantEnabled()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.ICON_ASSISTANT_ENABLED") {
            enabled = isAssistantEnabled()
        }
    }

    suspend fun autoApplyIfEnabled(): List<PendingIcon> {
        // Reads the cached flag rather than re-querying, so a change not yet delivered to a
        // listener is not seen here.
        if (!enabled) return emptyList()
        if (!preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)) return emptyList()
        // Requires the dispatcher to be an IconPackManager; any other ChangeListener makes this
        // cast throw ClassCastException.
        val pack = (dispatcher as IconPackManager).resolveIconPack() ?: return emptyList()
        return ShortcutRestoreHelper(
            model = pack,
            database = iconActions.database,
            repository = iconActions.repository,
            normalizer = iconActions.normalizer,
            context = iconActions.context,
        ).reloadItems().toList()
    }

    suspend fun collectSuggestions(
        apps: Collection<PackageInfoBase>,
    ): Map<PackageInfoBase, List<PendingIcon>> {
        // Unlike the auto-apply path, this ignores the enabled and auto-apply flags; with no
        // resolvable pack the result is an empty map.
        val pack = (dispatcher as IconPackManager).resolveIconPack() ?: return emptyMap()
        val result = mutableMapOf<PackageInfoBase, List<PendingIcon>>()

        apps.forEach { app ->
            val helper = ShortcutRestoreHelper(
                model = pack,
                database = iconActions.database,
                repository = iconActions.repository,
                normalizer = iconActions.normalizer,
                context = iconActions.context,
            )
            val preview = withContext(Dispatchers.IO) {
                helper.resolveIconsFor(app)
            }
            // Apps with no resolved icons are left out, so absence from the map means no
            // suggestion.
            if (preview.isNotEmpty()) {
                result[app] = preview.toList()
            }
        }
        return result
    }

    suspend fun applySuggestion(
        packageInfoBase: PackageInfoBase,
        pack: ResolvedIconPack,
    ): List<PendingIcon> {
        // The enabled state is checked on the main thread before resolving icons in the background
        if (!withContext(Dispatchers.Main) { isAssistantEnabled() }) return emptyList()
        val helper = ShortcutRestoreHelper(
            model = pack,
            database = iconActions.database,
            repository = iconActions.repository,
            normalizer = iconActions.normalizer,
            context = iconActions.context,
        )
        return withContext(Dispatchers.IO) {
            helper.resolveIconsFor(packageInfoBase)
        }
    }

    /**
     * The apps the icon screens list (IconsOverviewPage), read on IO; when [enabled], the assistant's auto-apply
     * runs first so their icons are current.
     */
    suspend fun applyAssistantState(enabled: Boolean): List<AppInfo> {
        return withContext(Dispatchers.IO) {
            if (enabled) autoApplyIfEnabled()
            IconScreenApps.load(iconActions.context.packageManager, store as launcher.WidgetStateStore, false)
        }
    }

    /**
     * Both the preference toggle (default false) and an active subscription are required; either
     * missing means disabled.
     */
    fun isAssistantEnabled(): Boolean {
        if (!preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)) return false
        if (!registry.hasSubscription()) return false
        return true
    }

    /**
     * The apps the chosen icon pack has no icon for (IconLoader: the "missing icons" sheet and the edit-icons row's
     * count); [visibleOnly] takes the visible apps only, else every sorted app. Empty when no pack is chosen.
     */
    suspend fun loadCustomIcons(visibleOnly: Boolean): List<PackageInfoBase> {
        val pack = (dispatcher as IconPackManager).resolveIconPack() ?: return emptyList()
        val apps = withContext(Dispatchers.Default) {
            val model = store as launcher.WidgetStateStore
            if (visibleOnly) model.getVisibleApps() else model.getSortedApps()
        }
        return apps.filterIsInstance<PackageInfoBase>().filter { !pack.packageToFolder.containsKey(it.user.packageName) }
    }

    /** The apps whose icon the user set individually (their custom icon id is set): the "reset individual icons" sheet. */
    fun queryCustomIcons(): List<PackageInfoBase> =
        (store as launcher.WidgetStateStore).getVisibleApps().filterIsInstance<IconPackInfo>().filter { it.rank != null }
}
