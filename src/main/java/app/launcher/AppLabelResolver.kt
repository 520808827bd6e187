/*
 * Builds the list of search labels for one launcher item in the helper's pendingItems and returns
 * it. It clears pendingItems first. A folder-shortcut dialog item then takes a short path: restore
 * its shortcut icons, maybe add its label, and return. Any other item gets, in order, its stored
 * folder name, its custom icons, the app's label when that differs from the item label, removal of
 * icons by category flag, and finally the item label.
 */
package app.launcher

import android.content.pm.PackageManager
import launcher.PackageInfoBase

class AppLabelResolver(
    private val dao: ShortcutRestoreHelper,
    private val itemListener: PackageInfoBase
) {
    suspend operator fun invoke(): Any? {
        // Clearing first keeps entries from an earlier call out of this result.
        dao.pendingItems.clear()
        val packageInfoBase = itemListener
        if (packageInfoBase is DialogHandle && ViewUtils.isFolderShortcut(packageInfoBase)) {
            dao.restoreShortcutIcons()
            // Flag 0x80 also adds the item's own label
            if ((packageInfoBase.flags and 0x80) == 128) {
                dao.searchItems(
                    packageInfoBase.label,
                    true
                )
            }
            return dao.pendingItems
        }
        if (packageInfoBase is IconPackInfo) {
            val componentName = packageInfoBase.itemSource.componentName
            val storedKey = dao.prefs.getFolderName(componentName)
            if (storedKey != null) {
                dao.addItem(
                    storedKey,
                    componentName.packageName,
                    componentName.className,
                    false
                )
            }
        }
        dao.restoreCustomIcons(
            itemListener
        )
        dao.loadCustomIconItems(
            itemListener.user.packageName
        )
        val itemLabel = itemListener.label
        // The force-unwrap throws if the helper has no context yet.
        val context = dao.context!!
        val packageName = itemListener.user.packageName
        val packageManager = context.packageManager
        var obj: CharSequence? = null
        // A missing package is logged and leaves obj null, so the app-label step is skipped rather
        // than failing the whole call.
        try {
            val applicationInfo = PackageUtils.getApplicationInfo(packageManager, packageName, true)
            obj = applicationInfo.nonLocalizedLabel ?: applicationInfo.loadLabel(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorLogger.log(e)
            obj = null
        }
        // The app label is added only when it differs from the item label, because the item label
        // is always added at the end.
        if (obj != null && !StringUtils.areEqual(
                itemLabel,
                obj
            )
        ) {
            dao.searchItems(
                obj,
                true
            )
        }
        val itemListener2 = itemListener
        if (itemListener2 is IconPackInfo) {
            val categories = itemListener2.sortKey
            // A sortKey of zero skips all nine flag checks.
            if (categories != 0L) {
                dao.removeFlaggedIcon(categories, 64L, ":BROWSER")
                dao.removeFlaggedIcon(categories, 16384L, ":CALENDAR")
                dao.removeFlaggedIcon(categories, 256L, ":CAMERA")
                dao.removeFlaggedIcon(categories, 32768L, ":CLOCK")
                dao.removeFlaggedIcon(categories, 2048L, ":CONTACTS")
                dao.removeFlaggedIcon(categories, 8192L, ":EMAIL")
                dao.removeFlaggedIcon(categories, 512L, ":GALLERY")
                dao.removeFlaggedIcon(categories, 1024L, ":PHONE")
                dao.removeFlaggedIcon(categories, 4096L, ":SMS")
            }
        }
        dao.searchItems(
                itemLabel,
                true
            )
        return dao.pendingItems
    }
}
