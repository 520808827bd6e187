package app.launcher

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// ActivityNavigator's withTimeoutOrNull block: waits for the next activity reference the navigator publishes.
class AwaitActivityBlock(private val navigator: ActivityNavigator) :
    suspend (CoroutineScope) -> WeakReference<ContextHolder2> {

    override suspend fun invoke(scope: CoroutineScope): WeakReference<ContextHolder2> =
        navigator.awaitWeakActivity.filterNotNull().first()
}
