package app.launcher

import android.appwidget.AppWidgetProviderInfo

/** Picks the widget suggestions from the installed providers: each provider once, in the order given. */
open class SuggestionSource {
    fun loadSuggestions(widgets: List<AppWidgetProviderInfo>): WidgetSuggestions =
        WidgetSuggestions(widgets.distinctBy { it.provider })
}

/** The suggested widget providers; as section rows they are ranked in list order (RankedWidget). */
class WidgetSuggestions(val items: List<AppWidgetProviderInfo>) {
    fun toEntries(): List<RankedWidget> = items.mapIndexed { index, info -> RankedWidget(index, info, null) }
}
