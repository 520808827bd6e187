/*
 * Wraps a RecentItemsPruner so calling this object from a coroutine runs its pruneItems.
 */
package app.launcher

class CoroutineActionLambda(
    private val action: RecentItemsPruner
) {
    suspend operator fun invoke() {
        action.pruneItems()
    }
}
