/*
 * Turns the activity's pin-item request into an item through the handler held in ioDispatcher,
 * passes that item to the starred feed store's hasFeed, then has the widget launcher act on it
 * with the widget's destination.
 */
package app.launcher

import dralalio.launcher.shortcut.AddItemActivity

suspend fun pinShortcut(activity: AddItemActivity) {
    val shortcuts = activity.ioDispatcher.value as WeatherEventDefaults
    val request = activity.pinItemRequest
    val pinnedItem = shortcuts.handlePinItemRequest(request)
    val feedStore = activity.widgetDataSource
    feedStore.starred.hasFeed(pinnedItem)
    val widgetLauncher = activity.widgetLauncher.value as ActionHandler
    val destination = activity.widgetInfo.getDestination()
    widgetLauncher.handleAction(pinnedItem, destination)
}
