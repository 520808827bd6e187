package app.launcher

import android.media.session.MediaController
import android.service.notification.NotificationListenerService
import dralalio.launcher.notification.NotificationListener

/**
 * An update callback of [listener] posted to the main looper: code 11 passes the active media
 * sessions to its tracker, code 12 takes a new ranking map and refreshes the ranked entries.
 */
class ListenerUpdateTask(val listener: NotificationListener, val value: Any?, val code: Int) : Runnable {
    override fun run() {
        when (code) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val controllers = value as List<MediaController>?
                listener.mediaSessionHelper.onSummaryChanged(controllers ?: emptyList())
            }
            12 -> {
                listener.rankingMap = value as NotificationListenerService.RankingMap
                listener.rankingChanged = true
                if (NotificationListener.listenerBridge != null) listener.refreshRankedEntries()
            }
            else -> throw IllegalArgumentException("ListenerUpdateTask code $code")
        }
    }
}
