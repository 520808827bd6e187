/*
 * Registers itself with a DeferredSource for as long as it lives and builds ShortcutSaveTask
 * requests from the fields of its SourceSpec. It reloads its item lists through the source off the
 * main thread. After a successful reload, it cancels any pending request and pushes that request's
 * snapshot back to its owner's source.
 */
package app.launcher

import launcher.DeferredSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PaletteUpdater(
    val scope: DeferredSource,
    val callback: (() -> Unit)?,
    val source: SourceSpec
) : SearchDialogState() {
    @JvmField var pendingRequest: PendingRequest? = null
    @JvmField var jobHandle: JobHandle? = null
    var items: List<GesturePointF> = emptyList()
    var extraItems: List<GesturePointF> = items

    init {
        // This registration is cleared again only by dispose.
        scope.summaryBridge = this
    }

    override fun dispose() {
        callback?.invoke()

        scope.summaryBridge = null
    }

    override suspend fun execute(host: WidgetHost): Any? = ShortcutSaveTask(
        host,
        this,
        source.loader,
        source.mapper,
        source.sorter,
        source.filter,
        source.formatter,
        source.listener,
        source.style
    )

    suspend fun runSuspend() {
        // The list is captured before switching threads, so the load works on the list as it stood
        // when the call began.
        val currentItems = items
        val result = withContext(Dispatchers.Default) {
            scope.loadItems(currentItems)
        } ?: return

        items = result.first
        extraItems = result.second

        // Stop the running request and hand its current items to the source
        pendingRequest?.let {
            // Any other request type throws ClassCastException here.
            val request = it as ShortcutSaveTask
            request.scope.cancel(null)
            request.owner.scope.update(request.snapshot())
        }
    }
}
