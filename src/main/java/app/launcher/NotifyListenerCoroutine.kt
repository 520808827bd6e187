package app.launcher

import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.CoroutineScope

/** A launch block: the registered listener stores the key's group entries again, so the dots' listeners hear of them. */
class NotifyListenerCoroutine(private val key: PackageKey) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The listener can be null when none is registered; nothing is stored then.
        val listener: NotificationListener? = NotificationListenerRef.getListener()
        listener?.cancelGroupNotifications(key)
    }
}
