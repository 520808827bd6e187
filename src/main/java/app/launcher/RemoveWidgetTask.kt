/*
 * Frees the widget's app widget id when one is set, then deletes the widget from the store.
 */
package app.launcher

suspend fun removeWidgetTask(
    widgetManagers: WidgetRepository,
    appWidgetHolder: ResizableWidgetItem,
) {
    val id = appWidgetHolder.widgetId
    // An id of -1 means no id is set. A null controller skips the delete.
    if (id != -1) widgetManagers.controller?.deleteAppWidgetId(id)
    widgetManagers.store.loadItemsForPageAsync(19) { it.delete(appWidgetHolder) }
}
