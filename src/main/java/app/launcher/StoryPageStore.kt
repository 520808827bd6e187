package app.launcher

import android.appwidget.AppWidgetProviderInfo

/** What EntryFlowCollector reads the home widget stack from: [widget] is the feed store (FeedStore). */
interface WordSource {
    val widget: AnalyticsSettings
}

/** EntryFlowCollector's names: the widget's feed store and the store its widgets' host lives in. */
typealias FeedWidget = FeedStore
typealias AsyncContext = WallpaperStore

object StoryPageStore {
    /** The provider of the item's widget as the widget host knows it; null when the item holds no widget id the host knows. */
    fun itemType(store: WallpaperStore, item: ResizableWidgetItem): AppWidgetProviderInfo? =
        if (item.widgetId == -1) null else (store as WidgetRepository).appWidgetManager.getAppWidgetInfo(item.widgetId)
}
