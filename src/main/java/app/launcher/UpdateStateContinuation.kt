/*
 * Fetches an update, stores it as lastUpdate, publishes it, then clears pendingUpdate.
 */
package app.launcher

suspend fun updateStateContinuation(state: ContentRepository) {
    val raw = state.fetchUpdate()
    val upd: Update = raw
    state.lastUpdate = upd
    StateHub.publish(state.target, DialogContinuation(23, upd))
    state.pendingUpdate = null
}
