package app.launcher

import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.CoroutineScope

/** A launch block: cancels the key's notification group through the registered listener. */
class NotifyListenerCoroutine(private val key: PackageKey) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The listener can be null when none is registered; nothing is cancelled then.
        val listener: NotificationListener? = NotificationListenerRef.getListener()
        listener?.cancelGroupNotifications(key)
    }
}
