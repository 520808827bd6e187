package app.launcher

import android.appwidget.AppWidgetManager

/**
 * A widget's height for the popup's resize slider, in dp: the range its item's size spec allows (the provider's resize
 * limits within the launcher's floor and ceiling, ResizableWidgetItem.updateSizeFromInfo) and the height its row
 * stores now.
 */
class WidgetResizeState(val spec: Spec, val current: Int) {
    class Spec(val sizeRange: SizeRange)
    class SizeRange(val min: Int, val max: Int)

    companion object {
        /** The first id's state; null when the widget has no provider (it was removed) or no item on home's stack. */
        fun load(manager: AppWidgetManager, appWidgetIds: IntArray): WidgetResizeState? {
            val id = appWidgetIds.firstOrNull() ?: return null
            val info = manager.getAppWidgetInfo(id) ?: return null
            val item = ServiceLocator.koin().get<FeedStore>().groupedFeed.pageItems.firstOrNull { it.widgetId == id } ?: return null
            item.updateSizeFromInfo(info)
            val range = item.sizeSpec.sizeRange
            val density = item.context.resources.displayMetrics.density
            val min = (range.first / density).toInt()
            val max = maxOf(min, (range.last / density).toInt())
            return WidgetResizeState(Spec(SizeRange(min, max)), item.minHeightDp.coerceIn(min, max))
        }
    }
}
