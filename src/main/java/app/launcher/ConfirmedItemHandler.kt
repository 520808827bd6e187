/*
 * Asks the located WidgetCreator to confirm placing the menu's widget item, saving it only on
 * success.
 */
package app.launcher

internal class ConfirmedItemHandler(
    private val source: AppOptionsMenu,
) : LaunchBlock() {

    override suspend fun run() {
        val item = source.widgetInfo as ResizableWidgetItem
        val ok = ServiceLocator.koin().get<WidgetCreator>().confirmPlacement(item)
        if (!ok) return
        source.searchFilter.wallpaper.save(item)
    }
}
