package app.launcher

import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException

class WidgetCreationJob(
    private val owner: FavoritesSuggestionsSection,
    private val widget: WidgetSource,
) {
    suspend fun createWidget() {
        val t = owner
        try {
            val recyclerAdapter = t.suggestionSource
            val widgetInfo = widget.rankedWidget
            createAndBindWidgetOrInvokeSetupActivity(recyclerAdapter, widgetInfo, t.widgetHost)
            t.getContextWrapperFactory().showIfAppropriate(t.host)
        } catch (ignored: UserCanceledWidgetCreationException) {
        } catch (e: WidgetCreationException) {
            // Only creation failures reach the repository; other exceptions propagate to the
            // caller.
            t.widgetRepository.onError(e, null)
        }
    }
}
