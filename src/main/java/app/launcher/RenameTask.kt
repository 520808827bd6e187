package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import launcher.PackageInfoBase

/**
 * Stores an item's custom label (DetailsRenamer): a shortcut row's `label` becomes [label], or its
 * original label again when [label] is null; an app row takes a non-null [label]. Runs when its
 * caller calls [initDatabase]. The other collaborators are the session's, kept for the store.
 */
class RenameTask(
    val item: PackageInfoBase,
    val label: String?,
    scope: CoroutineScope,
    provider: AppMapHolder,
    database: Database,
    val iconStore: IconStore,
    val sortKey: SortKey,
    val themeSettings: ThemeSettings2,
) : DatabaseBackedTask<Unit>(false, scope, provider, database, 0) {

    override fun runMigration(editor: SettingsEditor) {
        when (val stored = editor.findItem(item)) {
            is ShortcutRecord -> {
                stored.label = label ?: stored.originalLabel
                editor.saveRecord(stored)
            }
            is AppEntry -> if (label != null) {
                stored.label = label
                editor.applyEntry(stored)
            }
        }
    }
}
