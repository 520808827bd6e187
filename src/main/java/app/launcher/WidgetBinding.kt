package app.launcher

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import dralalio.launcher.widget.WidgetCreationException

/**
 * WidgetCreationJob's step: creates the suggested widget into the feed store's widget stack (as AddItemActivity does), then,
 * when its provider has a configure activity, starts that setup activity from [host].
 */
@Throws(WidgetCreationException::class)
suspend fun createAndBindWidgetOrInvokeSetupActivity(source: SuggestionSource, widget: RankedWidget, host: WidgetHost): ResizableWidgetItem {
    val feedStore = ServiceLocator.koin().get<FeedStore>()
    val item = ServiceLocator.koin().get<WidgetCreator>().createWidgetSynchronized(widget, feedStore.groupedFeed, Bundle(), false, host)
    val configure = widget.info.configure
    val activity = host as? android.app.Activity
    if (configure != null && activity != null) {
        // The widget's id is the field AddItemActivity hands to acceptPinRequest as EXTRA_APPWIDGET_ID.
        activity.startActivity(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, item.minWidth))
    }
    return item
}
