package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each request of the activity's request flow that is an action on to [handler] (ActivityLaunchCoroutine),
 * while [host] is not finishing; the status bar gesture's requests (home's) show or hide home's status bar; a
 * [ToolbarEvent] focuses the toolbar's search field with the keyboard. [kind] is the collector's kind as its caller names it.
 */
class RequestCollector(
    @JvmField val host: ContextHolder2,
    @JvmField val kind: Int,
    @JvmField val handler: ActionHandler,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StatusBarAction) {
            (host as dralalio.launcher.ui.HomeActivity).statusBarPeeked = value == StatusBarAction.PEEK_STATUS_BAR
            host.applySystemUiVisibility()
        } else if (value is ToolbarEvent) {
            val field = host.findViewById<android.widget.EditText>(dralalio.launcher.R.id.toolbar_text)!!
            if (field.requestFocus()) ViewActionRunnable(field).run()
        } else if (value is HandledAction && !host.isFinishing) {
            handler.handle(value)
        }
    }
}
