package app.launcher

import android.content.pm.LauncherApps
import dralalio.launcher.shortcut.NougatShortcutOpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The launcher's gateway to app shortcuts: [listTarget] is the LauncherApps wrapper its lookups go
 * through (UserNameLoader); [process] removes a shortcut item (AppActionHandler's uninstall of a
 * shortcut): the app's other pinned shortcuts stay pinned, this one is unpinned.
 */
class Gate(@JvmField val listTarget: IconStore) {

    suspend fun process(item: DialogHandle) = withContext(Dispatchers.IO) {
        val apps = item.context.getSystemService(LauncherApps::class.java) ?: return@withContext
        val key = item.user
        val query = LauncherApps.ShortcutQuery()
            .setPackage(key.packageName)
            .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        val kept = apps.getShortcuts(query, key.user).orEmpty().map { it.id }.filter { it != item.shortcutId }
        apps.pinShortcuts(key.packageName, kept, key.user)
    }

    /**
     * A shortcut operation the system refused (ShortcutErrorJob): the error is logged and, with [showDialog], the
     * "shortcut isn't available" dialog (ShortcutActionDialog's error kind) is shown on the registry's dialog manager.
     */
    fun reportShortcutError(item: DialogHandle, exception: NougatShortcutOpException, showDialog: Boolean) {
        ErrorLogger.log(exception)
        if (showDialog) {
            DialogController.showDialog(ServiceLocator.koin().get<DialogManager>(), ShortcutActionDialog(item, 5))
        }
    }

    /**
     * On the launcher's return: whether it may read and pin shortcuts now (it is the default home app), asked of
     * LauncherApps off the main thread. ResumeContinuation2 is its frame.
     */
    suspend fun resume(): Boolean = withContext(Dispatchers.IO) {
        val context = ServiceLocator.koin().get<android.content.Context>()
        context.getSystemService(LauncherApps::class.java)?.hasShortcutHostPermission() ?: false
    }
}
