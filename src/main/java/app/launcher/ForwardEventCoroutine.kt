/*
 * Builds an action from the event source with forwardEventAction and passes it to the dispatcher.
 */
package app.launcher


suspend fun forwardEventCoroutine(scope: EventSource, dispatcher: EventDispatcher) {
    val action = forwardEventAction(5, scope)
    dispatcher.dispatch(action)
}
