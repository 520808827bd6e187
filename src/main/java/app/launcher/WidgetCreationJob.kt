/*
 * Creates a widget for a suggestion row by passing the row's ranked widget, the owner's suggestion
 * source and its widget host to createAndBindWidgetOrInvokeSetupActivity. A scope can launch it as
 * a block through invoke, which runs createWidget in the launching coroutine. A user cancel is
 * ignored, and other creation failures go to the widget repository's onError.
 */
package app.launcher

import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlin.coroutines.Continuation

class WidgetCreationJob(
    private val owner: FavoritesSuggestionsSection,
    private val widget: WidgetSource,
) : Function2<Any?, Any?, Any?> {
    // The launched form (ActionLambda 6: `new WidgetCreationJob(section, row, null)`).
    constructor(owner: FavoritesSuggestionsSection, widget: WidgetSource, completion: Continuation<*>?) : this(owner, widget)

    // As the block a scope launches: runs createWidget in the launching coroutine.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { createWidget() }
        return (block as kotlin.jvm.functions.Function1<Continuation<Unit>, Any?>).invoke(completion as Continuation<Unit>)
    }

    suspend fun createWidget() {
        val t = owner
        try {
            val recyclerAdapter = t.suggestionSource
            val widgetInfo = widget.rankedWidget
            createAndBindWidgetOrInvokeSetupActivity(recyclerAdapter, widgetInfo, t.widgetHost)
            // This step is reached only when creation did not throw.
            t.getContextWrapperFactory().showIfAppropriate(t.host)
        } catch (ignored: UserCanceledWidgetCreationException) {
        } catch (e: WidgetCreationException) {
            t.widgetRepository.onError(e, null)
        }
    }
}
