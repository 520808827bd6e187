/*
 * Deletes items reported as unused. Construction launches one prune in the given scope, which
 * reads the unused items on the IO dispatcher and, if there are any, removes each according to its
 * kind.
 */
package app.launcher

import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

class RecentItemsPruner(
    coroutineScopeHolder: CoroutineScope,
    val itemRepository: AppMapHolder,
    val itemDao: IconModel,
    val shortcutSource: WeatherEventDefaults,
    val listener: WallpaperStore
) {

    init {
        coroutineScopeHolder.launch {
            pruneItems()
        }
    }

    suspend fun pruneItems() {
        val itemPool = withContext(Dispatchers.IO) { itemDao.getUnusedItems() }
        if (itemPool.isNotEmpty()) {
            removeUnusedItems(itemPool)
        }
    }

    suspend fun removeUnusedItems(feedItems: List<PackageInfoBase>) {
        TraceLog.INSTANCE.log("Removing ${feedItems.size} unused item info objects: $feedItems")
        // Items are handled in list order: shortcut items go to the shortcut repository and widget
        // items to the widget repository.
        for (feedItem in feedItems) {
            if (feedItem is DialogHandle) {
                try {
                    (shortcutSource as ShortcutRepository).deleteShortcut(feedItem)
                } catch (e: NougatShortcutOpException) {
                    // A failed shortcut deletion is logged, and the loop goes on to the next item.
                    ErrorLogger.log(e)
                }
            } else if (feedItem is ResizableWidgetItem) {
                (listener as WidgetRepository).removeWidget(feedItem)
            } else {
                // Any other item type throws, which ends the loop and leaves the remaining items
                // undeleted.
                throw SwitchCaseException(feedItem.itemKey.itemType)
            }
        }
    }
}
