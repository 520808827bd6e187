/*
 * Delegates to the poller's run and returns once that call finishes.
 */
package app.launcher

suspend fun unitSuspendContinuation(poller: Poller) {
    poller.run()
}
