package app.launcher

import android.appwidget.AppWidgetManager
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

/**
 * The resize slider: a height (dp) the user picks becomes the widgets' min and max height in their options, and the
 * popup's widget item's stored height (its Widget row, in a store transaction that hands the reloaded item to the
 * feeds, so home's widget stack shows it).
 */
class ResizeSliderListener(private val popup: ActionPopup, private val appWidgetIds: IntArray) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        val manager = popup.replyTextObserver
        for (id in appWidgetIds) {
            val options = manager.getAppWidgetOptions(id)
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, value.toInt())
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, value.toInt())
            manager.updateAppWidgetOptions(id, options)
        }
        val item = (popup.presenter as PagingPresenter).source as? ResizableWidgetItem ?: return
        val old = item.createInfo()
        val row = WidgetRow(old.id, old.packageName, old.className, old.user, old.timeStamp, old.widgetId, old.label,
            old.normalizedLabel, old.width, value.toInt(), old.flags)
        val widgets = ServiceLocator.koin().get<WidgetRepository>()
        widgets.scope.launch {
            widgets.store.loadItemsForPageAsync(RebindWidgetTask.WIDGET_PAGE) { editor -> editor.update(row) }
        }
    }
}
