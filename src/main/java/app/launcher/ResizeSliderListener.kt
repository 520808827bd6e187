package app.launcher

import android.appwidget.AppWidgetManager
import com.google.android.material.slider.Slider

/** The resize slider: a height the user picks becomes the widgets' min and max height in their options. */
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
    }
}
