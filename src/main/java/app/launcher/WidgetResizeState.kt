package app.launcher

import android.appwidget.AppWidgetManager

/**
 * A widget's height for the popup's resize slider: the provider's resize range (its min/max resize height, in dp) and
 * the height the widget has now (its options' max height; the provider's min height when none is set).
 */
class WidgetResizeState(val spec: Spec, val current: Int) {
    class Spec(val sizeRange: SizeRange)
    class SizeRange(val min: Int, val max: Int)

    companion object {
        /** The first id's state; null when the widget has no provider (it was removed). */
        fun load(manager: AppWidgetManager, appWidgetIds: IntArray): WidgetResizeState? {
            val id = appWidgetIds.firstOrNull() ?: return null
            val info = manager.getAppWidgetInfo(id) ?: return null
            val density = android.content.res.Resources.getSystem().displayMetrics.density
            val min = (info.minResizeHeight.takeIf { it > 0 } ?: info.minHeight) / density
            val max = maxOf(min, (if (info.maxResizeHeight > 0) info.maxResizeHeight / density else min * 4))
            val current = manager.getAppWidgetOptions(id).getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, min.toInt())
            return WidgetResizeState(Spec(SizeRange(min.toInt(), max.toInt())), current.coerceIn(min.toInt(), max.toInt()))
        }
    }
}
