package app.launcher

import dralalio.launcher.widget.AppWidgetsRestoredReceiver
import java.util.ArrayList
import launcher.WidgetStateStore

/**
 * Snapshots the store's app list, then asks it to load page items asynchronously; the receiver and
 * both id arrays are handed on for use after loading.
 */
internal suspend fun restoreWidgets(receiver: AppWidgetsRestoredReceiver, ids: IntArray, extraIds: IntArray) {
    val settings = receiver.settings.value as WidgetStateStore
    // Copy the list under the store's lock so it can be used outside of it
    val appWidgetIds = synchronized(settings) { ArrayList(settings.apps) }
    settings.loadItemsForPageAsync(
        16,
        LauncherActionLambda(ids, extraIds, receiver, appWidgetIds, 8)
    )
}
