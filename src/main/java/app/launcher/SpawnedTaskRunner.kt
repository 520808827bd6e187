package app.launcher

import kotlinx.coroutines.suspendCancellableCoroutine

class SpawnedTaskRunner(
    private val owner: ActivityNavigator,
    private val index: Int
) {
    suspend operator fun invoke() {
        return suspendCancellableCoroutine { continuation ->
            val listener = IndexedListener(index, owner, continuation)
            // Adds the listener only once, so an equal listener already registered is not added
            // twice.
            if (!owner.listeners.contains(listener)) {
                owner.listeners.add(listener)
            }
            // On cancellation the dispatcher receives the listener so it can be detached from the
            // owner.
            continuation.invokeOnCancellation(SettingsDispatcher(owner, 9, listener))
        }
    }
}
