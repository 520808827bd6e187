package app.launcher

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription

// ActivityNavigator's withTimeoutOrNull block: waits for the next activity reference the navigator publishes. Once
// it listens, it asks the shown activity (the observer of the navigator's events, DialogContinuation 14) for that
// reference.
class AwaitActivityBlock(private val navigator: ActivityNavigator) :
    suspend (CoroutineScope) -> WeakReference<ContextHolder2> {

    override suspend fun invoke(scope: CoroutineScope): WeakReference<ContextHolder2> =
        navigator.awaitWeakActivity
            .onSubscription {
                navigator.events.pending.set(true)
                navigator.events.postValue(object : Function1 {
                    @Suppress("UNCHECKED_CAST")
                    override fun invoke(obj: Any?): Any? = navigator.awaitWeakActivity.tryEmit(obj as WeakReference<ContextHolder2>)
                })
            }
            .filterNotNull().first()
}
