package app.launcher

import app.launcher.i6mkS7fWbwVDUMnFr

/**
 * Builds the event action with the fixed argument 5 and this scope, then hands it to the
 * dispatcher.
 */
suspend fun forwardEventCoroutine(scope: i6mkS7fWbwVDUMnFr, dispatcher: EventDispatcher) {
    val action = forwardEventAction(5, scope)
    dispatcher.dispatch(action)
}
