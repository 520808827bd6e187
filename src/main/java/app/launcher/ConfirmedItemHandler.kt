package app.launcher

internal class ConfirmedItemHandler(
    private val source: AppOptionsMenu,
) {

    suspend fun handle() {
        val item = source.widgetInfo as ResizableWidgetItem
        val ok = (source.categoryStore as WidgetCreator).confirmWidgetPlacement(item)
        // Nothing is saved unless placement is confirmed.
        if (!ok) return
        (source.shortcutRepository as AppWidgetRepository).save(item)
    }
}
