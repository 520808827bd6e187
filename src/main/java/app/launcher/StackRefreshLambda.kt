/*
 * When invoked, suspends while the loader refreshes its items.
 */
package app.launcher

class StackRefreshLambda(private val loader: RefreshSource) {
    suspend operator fun invoke() {
        loader.refreshItems()
    }
}
