/*
 * Stores the chosen icon pack in shared preferences and turns it into a cached ResolvedIconPack
 * for the launcher. Each lookup reads the selected package name from preferences again, so
 * getIconPack and resolveIconPack follow the latest setIconPack call. Three caches are kept: a
 * cache keyed by package, and soft references to the last resolved pack and to its resources.
 * setIconPack, onChanged and reset clear all three together. At construction the manager adds
 * itself as a listener to the memory manager.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import dralalio.launcher.R
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.LookState

class IconPackManager(
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val settings: IconPackInit,
    private val scope: ProStore,
    private val loader: IconPackLoader,
    memoryManager: MemoryManagerInitializer
) : IconPackChangeListener, IconPackSource, ChangeListener {

    @JvmField val cache: IconPackCache<IconPack> = IconPackCache(this)

    /**
     * Soft references can be cleared by the garbage collector under memory pressure. A cleared
     * reference only means resolveIconPack builds the pack again.
     */
    @JvmField var cachedPack: SoftReference<ResolvedIconPack>? = null
    @JvmField var cachedResources: SoftReference<IconPackResources>? = null

    init {
        memoryManager.memoryManager.addListener(this)
    }

    fun getIconPackLabel(): String {
        val iconPackLabel = preferences.getString("dralalio.launcher.key.ICON_PACK_LABEL", null)
        return iconPackLabel ?: context.getString(R.string.icon_pack_none)
    }

    /**
     * Synchronized on the manager, so lookups through the cache do not run at the same time as
     * each other.
     */
    @Synchronized
    fun getIconPack(): IconPack? {
        return getCachedIconPack(getIconPackPackage())
    }

    @Synchronized
    fun getCachedIconPack(packageName: String?): IconPack? {
        // When no pack is chosen, this returns null and never touches the cache.
        if (packageName == null) return null
        return cache.get(packageName)
    }

    fun setIconPack(iconPackInfo: IconPackInfo?) {
        // Legacy keys are cleared before the new ones are written. A null info writes null for the
        // package and label, and 0 for the version, so getIconPackPackage then reports no pack.
        PreferenceUtils.clearLegacy(preferences)
        preferences.edit {
            putString("dralalio.launcher.key.ICON_PACK_PACKAGE", iconPackInfo?.packageName)
            putString("dralalio.launcher.key.ICON_PACK_LABEL", iconPackInfo?.label)
            putLong("dralalio.launcher.key.ICON_PACK_VERSION", iconPackInfo?.version ?: 0L)
        }
        CursorUtil.logEvent(scope, "icon_pack_changed")
        // The caches are dropped after the write, so the next lookup rebuilds from the new
        // package.
        cachedPack = null
        cachedResources = null
        cache.evictAll()
    }

    fun loadIconPackResources(packageName: String): IconPackResources? {
        // Requires settings to be a LookState, otherwise the cast throws. A null dark flag keeps
        // the pack's own configuration.
        val isDark = (settings as LookState).cachedHomeInDarkMode.get()
        val packContext: Context? = try {
            val ctx = context.createPackageContext(packageName, 0)
            if (isDark != null) {
                val config = Configuration(ctx.resources.configuration)
                // Clears only the night bits and then sets YES or NO, so the other uiMode bits are
                // kept unchanged.
                config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    if (isDark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
                ctx.createConfigurationContext(config)
            } else {
                ctx
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            null
        }
        return packContext?.let {
            IconPackResources(it.resources, packageName)
        }
    }

    override fun onChanged() {
        cachedPack = null
        cachedResources = null
        cache.evictAll()
    }

    /** Drops the cached packs, as a change of the chosen pack does. */
    override fun reset() = onChanged()

    /** The icon-pack apply dependencies, from the registry. */
    override fun getApplyDependencies(): PackListener =
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PackListener::class.java), null) as PackListener

    fun getIconPackPackage(): String? {
        return preferences.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)
    }

    suspend fun resolveIconPack(): ResolvedIconPack? {
        val cached = cachedPack?.get()
        // Checking the package name means a pack cached for an earlier choice is rebuilt, even if
        // the cache was not cleared.
        if (cached != null && cached.resolver.packageName == getIconPackPackage()) {
            return cached
        }

        // Resolution runs on the Default dispatcher. A result that is not an ActivityIconResolver
        // ends with null.
        val resolver = withContext(Dispatchers.Default) {
            ResolveCoroutine(this@IconPackManager).invoke()
        } as? ActivityIconResolver ?: return null

        val parsedAppInfo = resolver.appInfo
        // Icons load on the IO dispatcher. When that load gives null, ColorContrast.loadPack is
        // used instead.
        val iconPack = withContext(Dispatchers.IO) {
            LoadIconsCoroutine(this@IconPackManager, parsedAppInfo).invoke()
        } ?: ColorContrast.loadPack(parsedAppInfo, loader)

        val packageToFolder = mutableMapOf<String, String>()
        val folderToComponent = mutableMapOf<String, ComponentName>()
        // Entries whose resource name does not parse as a component are skipped. If two entries
        // share a package, for example with folders A then B, the package maps to B, and both
        // folders map to the component.
        resolver.folderNames.forEach { (resourceName, folderName) ->
            val componentName = ActivityIconResolver.parseComponentName(resourceName)
                ?: return@forEach
            packageToFolder.put(componentName.packageName, folderName)
            folderToComponent.put(folderName, componentName)
        }
        val resolved = ResolvedIconPack(
            resolver = resolver,
            iconPack = iconPack,
            packageToFolder = packageToFolder,
            folderToComponent = folderToComponent
        )
        // Only a successful result is cached. An early null return leaves the old reference in
        // place.
        cachedPack = SoftReference(resolved)
        return resolved
    }

    companion object
}
