package app.launcher

/**
 * Writes a widget item's flags into its stored Widget row (ItemFlagUpdater: the widgets' start-alignment bit 0x40),
 * in a store transaction whose reloaded item reaches the feeds, as ResizeSliderListener stores a height; [page] is
 * the store page the transaction loads (RebindWidgetTask.WIDGET_PAGE for the widgets).
 */
class ItemStore(private val widgets: WidgetRepository) {

    suspend fun updateItem(item: ResizableWidgetItem, flags: Int, page: Int) {
        val old = item.createInfo()
        val row = WidgetRow(old.id, old.packageName, old.className, old.user, old.timeStamp, old.widgetId, old.label,
            old.normalizedLabel, old.width, old.height, flags)
        widgets.store.loadItemsForPageAsync(page) { editor -> editor.update(row) }
    }
}
