package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.launch
import launcher.WidgetStateStore

/**
 * The stored apps' label/icon refresher (registry singleton, AppDependenciesProvider builds it): [refresh] rewrites every
 * stored app's labels, icons or whole entry (DialogContinuation kind 12 over [PreferenceKeys]) in one store transaction.
 */
class IconCache(
    @JvmField val scopeHolder: CoroutineScopeHolder,
    @JvmField val preferences: SharedPreferences,
    @JvmField val database: Database,
    @JvmField val iconPackLoader: IconPackLoader,
    @JvmField val sortKey: SortKey,
    @JvmField val analytics: Analytics,
    @JvmField val appMapHolder: AppMapHolder,
    @JvmField val iconStore: IconStore,
    @JvmField val themeSettings: ThemeSettings2,
    @JvmField val packageManager: PackageManager,
) {
    /** Launches one refresh of what [scope] names over the stored apps (and shortcuts/widgets for labels/icons). */
    fun refresh(scope: IconScope) {
        scopeHolder.launch {
            val context: Context = sortKey.context
            val userSerial = (context.getSystemService(Context.USER_SERVICE) as UserManager)
                .getSerialNumberForUser(Process.myUserHandle())
            val launcherSettings = ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LauncherSettings::class.java), null) as LauncherSettings
            val keys = PreferenceKeys(scope, database, iconStore, launcherSettings, userSerial, sortKey, packageManager,
                themeSettings.get(), iconPackLoader, appMapHolder)
            (appMapHolder as WidgetStateStore).loadItemsForPageAsync(REFRESH_PAGE, DialogContinuation(12, keys))
        }
    }

    /** The cached icons/labels of [scope] are stale (an icon pack changed): refresh them. */
    fun invalidate(scope: IconScope) = refresh(scope)

    companion object {
        /** The store transaction's page tag for a refresh (guessed: the kind's number). */
        const val REFRESH_PAGE = 12
    }
}
