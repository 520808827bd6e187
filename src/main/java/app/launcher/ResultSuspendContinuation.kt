/*
 * Runs the flow's scope as a SuspendRunner; any other scope type throws ClassCastException.
 */
package app.launcher

suspend fun resultSuspendContinuation(
    flow: ResultFlow,
) {
     (flow.scope as SuspendRunner).runSuspend()
}
