package app.launcher

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context

/** The widget providers installed on the device (the candidates for widget suggestions). */
class WidgetDataSource(val context: Context) {
    fun loadWidgets(): List<AppWidgetProviderInfo> = AppWidgetManager.getInstance(context).installedProviders
}
