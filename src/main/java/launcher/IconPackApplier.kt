package launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import android.os.UserManager
import app.launcher.Analytics
import app.launcher.AppMapHolder
import app.launcher.AssistantIconSync
import app.launcher.ChangeListener
import app.launcher.ClassKey
import app.launcher.DialogContinuation
import app.launcher.IconCache
import app.launcher.IconScope
import app.launcher.LauncherSettings
import app.launcher.PreferenceKeys
import app.launcher.SettingsEditor
import app.launcher.ServiceLocator
import app.launcher.Fetcher
import app.launcher.IconPackMode
import app.launcher.IconStore
import app.launcher.SortKey
import app.launcher.ThemeSettings2
import dralalio.launcher.savesystem.Database

/**
 * IconLoader.applyIconPack's apply job, over the icon-pack apply dependencies (PackListener's, in its constructor
 * order; `settings` is its Fetcher field): the icon-pack service is told the pack changed, in the icon assistant's modes its auto-apply runs,
 * and every stored app's icon is rendered again from the chosen pack (its appfilter's drawable for a mapped app) in one store
 * transaction, after which the app model (home and the drawer) holds the new icons; [applyIcons] answers how many icons the assistant replaced.
 */
class IconPackApplier(
    val mode: IconPackMode,
    val fetcher: Fetcher,
    val database: Database,
    val itemStore: SortKey,
    val loadCallbacks: Analytics,
    val homeScreenModel: AppMapHolder,
    val drawerModel: IconStore,
    val iconResolver: ThemeSettings2,
    val settings: Fetcher,
    val assistantIconSync: AssistantIconSync,
    val preferences: SharedPreferences,
) {
    suspend fun applyIcons(): Int {
        // The registry's icon-pack service forgets its cached pack, so every icon is resolved again from the new one.
        (ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ChangeListener::class.java), null) as ChangeListener).reset()
        val replaced = when (mode) {
            IconPackMode.IA_AUTO_RESTORE, IconPackMode.IA_AUTO_REPLACE_AND_RESTORE -> assistantIconSync.autoApplyIfEnabled().size
            else -> 0
        }
        val context = itemStore.context
        val userSerial = (context.getSystemService(Context.USER_SERVICE) as UserManager).getSerialNumberForUser(Process.myUserHandle())
        val launcherSettings = ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LauncherSettings::class.java), null) as LauncherSettings
        val keys = PreferenceKeys(IconScope.ALL_ICONS, database, drawerModel, launcherSettings, userSerial, itemStore, context.packageManager,
            iconResolver.get(), itemStore.iconPackLoader, homeScreenModel)
        val refresh = DialogContinuation(12, keys)
        (homeScreenModel as WidgetStateStore).loadItemsForPageAsync(IconCache.REFRESH_PAGE) { editor: SettingsEditor ->
            // Resetting drops every app's own icon first, so the pack's icon takes its place.
            if (mode == IconPackMode.RESET_ALL_CUSTOM_ICONS) {
                database.appDao().getAllApps().filter { it.customIconId != null }.forEach { app ->
                    database.customIconDao().deleteForItem(app.id, 0)
                    app.customIconId = null
                    editor.applyEntry(app)
                }
            }
            refresh.invoke(editor)
        }
        return replaced
    }

    /**
     * One app's own icon (SearchQueryTask's pick, ResetCustomIconTask's reset): in one store transaction the app's App row
     * takes the CustomIcon row [iconId] (null: none), and the icons are rendered again, so the app model shows it.
     */
    suspend fun applyCustomIcon(appId: Int, iconId: Long?) {
        val context = itemStore.context
        val userSerial = (context.getSystemService(Context.USER_SERVICE) as UserManager).getSerialNumberForUser(Process.myUserHandle())
        val launcherSettings = ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LauncherSettings::class.java), null) as LauncherSettings
        val keys = PreferenceKeys(IconScope.ALL_ICONS, database, drawerModel, launcherSettings, userSerial, itemStore, context.packageManager,
            iconResolver.get(), itemStore.iconPackLoader, homeScreenModel)
        val refresh = DialogContinuation(12, keys)
        (homeScreenModel as WidgetStateStore).loadItemsForPageAsync(IconCache.REFRESH_PAGE) { editor: SettingsEditor ->
            database.appDao().getAllApps().filter { it.id == appId }.forEach { app ->
                app.customIconId = iconId
                editor.applyEntry(app)
            }
            refresh.invoke(editor)
        }
    }

    companion object {
        /** The applier over the icon loader's apply dependencies (as IconLoader.applyIconPack builds it) in [mode]. */
        @JvmStatic
        fun of(loader: IconLoader, mode: IconPackMode): IconPackApplier {
            val deps = loader.changeListener.applyDependencies
            return IconPackApplier(mode, deps.fetcher, deps.database, deps.itemStore, deps.loadCallbacks, deps.homeScreenModel, deps.drawerModel,
                deps.iconResolver, deps.settings, deps.assistantIconSync, deps.preferences)
        }
    }
}
