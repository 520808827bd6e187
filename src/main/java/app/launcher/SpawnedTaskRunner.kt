/*
 * Suspends while an IndexedListener registered on the navigator holds the continuation, returning
 * an optional ActivityResult. On cancellation, the same listener is passed to a SettingsDispatcher
 * with code 9.
 */
package app.launcher

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SpawnedTaskRunner(
    private val owner: ActivityNavigator,
    private val index: Int
) : suspend (CoroutineScope) -> ActivityResult? {
    override suspend fun invoke(scope: CoroutineScope): ActivityResult? {
        return suspendCancellableCoroutine { continuation ->
            val listener = IndexedListener(index, owner, continuation)
            // This check relies on listener equality, so an equal listener is not registered
            // twice.
            if (!owner.listeners.contains(listener)) {
                owner.listeners.add(listener)
            }
            // The cast lets SettingsDispatcher serve as the cancellation handler.
            @Suppress("UNCHECKED_CAST")
            continuation.invokeOnCancellation(SettingsDispatcher(owner, 9, listener) as (Throwable?) -> Unit)
        }
    }
}
