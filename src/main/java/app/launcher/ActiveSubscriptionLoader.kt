package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the fab toss's subscription off the main thread (easterEggCoroutine caches it on [host]): a handle on the
 * toss's feel, built from the app context. [completion] is the lambda's continuation slot; a new lambda has none.
 */
class ActiveSubscriptionLoader(
    private val host: FabIconBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> SubscriptionHandle {
    override suspend fun invoke(scope: CoroutineScope): SubscriptionHandle = SubscriptionHandle(Result2(host.appContext))
}
