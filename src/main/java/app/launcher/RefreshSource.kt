package app.launcher

/**
 * Something whose items can be reloaded; StackRefreshLambda suspends until the reload is done.
 */
interface RefreshSource {
    suspend fun refreshItems()
}
