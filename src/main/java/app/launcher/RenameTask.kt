package app.launcher

import android.content.pm.LauncherApps
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import launcher.PackageInfoBase

/**
 * Stores an item's custom label (DetailsRenamer): a shortcut row's `label` becomes [label], or its
 * original label again when [label] is null; an app row takes [label], or its launcher activity's label when
 * [label] is null. Runs when its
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
        // A shortcut row (a folder, a pinned shortcut) is the model's DialogHandle: its stored row takes the label.
        val found = editor.findItem(item)
        when (val stored = if (found is DialogHandle) database.shortcutDao().findById(found.itemKey.sub) else found) {
            is ShortcutRecord -> {
                // Its label when first renamed is the original an empty name brings back.
                stored.originalLabel = stored.originalLabel ?: stored.label
                stored.label = label ?: stored.originalLabel
                stored.normalizedLabel = ViewUtils.normalizeLabel(null, stored.label)
                editor.saveRecord(stored)
            }
            is AppEntry -> if (label != null) {
                stored.label = label
                stored.flags = stored.flags or 32
                stored.normalizedLabel = ViewUtils.normalizeLabel(null, label)
                editor.applyEntry(stored)
            }
            // The model's app: its row is written with the new label, or with the label the app's launcher
            // activity has when the custom one is dropped (null). Flag 32 locks a custom label, so the label
            // refreshes and rebuilds (ItemBuilder) keep it and its normalized form.
            is IconPackInfo -> {
                val row = stored.createSnapshot()
                row.label = label ?: systemLabel(stored) ?: return
                row.flags = if (label != null) row.flags or 32 else row.flags and 32.inv()
                row.normalizedLabel = ViewUtils.normalizeLabel(null, row.label)
                editor.applyEntry(row)
            }
        }
    }

    /** The label of [app]'s launcher activity as LauncherApps lists it for the app's user; null when it is gone. */
    private fun systemLabel(app: IconPackInfo): String? {
        val launcherApps = app.context.getSystemService(LauncherApps::class.java)!!
        return launcherApps.getActivityList(app.user.packageName, app.user.user)
            .firstOrNull { it.componentName.className == app.itemSource.className }?.label?.toString()
    }
}
