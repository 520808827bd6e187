/*
 * Gets a component for the handler's intent from the handler's provider, then has it handle the
 * handler's screen host and request; the scope is unused.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

class LoadSuspendFunction(val handler: DeepLinkHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = handler.componentProvider.getComponent(handler.intent)
        val screenHost = handler.screenHost
        val request = handler.request
        component.handle(screenHost, request)
    }
}
