package app.launcher

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dralalio.launcher.notification.NotificationListener

/**
 * A notification callback of [listener] posted to the main looper: code 7 adds the posted
 * notification (with its ranking map, if any), code 8 cancels its entry with the removal reason.
 */
class NotificationEventTask(
    val listener: NotificationListener,
    val notification: StatusBarNotification,
    val extra: Any?,
    val code: Int,
    val mask: Int,
) : Runnable {
    override fun run() {
        when (code) {
            7 -> listener.addNotification(notification, extra as NotificationListenerService.RankingMap?)
            8 -> if (listener.connected) {
                NotificationListener.findEntry(listener, notification)?.let { listener.cancelEntry(it, extra as Int?) }
            }
            else -> throw IllegalArgumentException("NotificationEventTask code $code")
        }
    }
}
