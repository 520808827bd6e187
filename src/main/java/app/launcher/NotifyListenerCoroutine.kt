package app.launcher

import dralalio.launcher.notification.NotificationListener

class NotifyListenerCoroutine(private val key: PackageKey) {

    suspend operator fun invoke() {
        // The listener can be null when none is registered; nothing is loaded then.
        val listener: NotificationListener? = NotificationListenerRef.getListener()
        listener?.loadActiveNotifications(key)
    }
}
