package app.launcher

/**
 * Saves the data of [stack] in its store under its key.
 */
internal suspend fun forwardingContinuation(stack: LauncherModel2) {
    // All three values are read once, before the save call.
    val store = stack.store
    val data = stack.data
    val key = stack.key
    store.save(key, data)
}
