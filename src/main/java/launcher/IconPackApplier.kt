package launcher

import android.content.SharedPreferences
import app.launcher.Analytics
import app.launcher.AppMapHolder
import app.launcher.AssistantIconSync
import app.launcher.ChangeListener
import app.launcher.ClassKey
import app.launcher.ServiceLocator
import app.launcher.Fetcher
import app.launcher.IconPackMode
import app.launcher.IconStore
import app.launcher.SortKey
import app.launcher.ThemeSettings2
import dralalio.launcher.savesystem.Database

/**
 * IconLoader.applyIconPack's apply job, over the icon-pack apply dependencies (PackListener's, in its constructor
 * order; `settings` is its Fetcher field): the icon-pack service is told the pack changed, and in the icon assistant's modes its auto-apply runs;
 * [applyIcons] answers how many icons the assistant replaced.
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
        return when (mode) {
            IconPackMode.IA_AUTO_RESTORE, IconPackMode.IA_AUTO_REPLACE_AND_RESTORE -> assistantIconSync.autoApplyIfEnabled().size
            else -> 0
        }
    }
}
