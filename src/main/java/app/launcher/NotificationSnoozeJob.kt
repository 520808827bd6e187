/*
 * Loads notifications on the background dispatcher, then snoozes each by key with duration 1L back
 * on the caller's context.
 */
package app.launcher

import launcher.DeferredSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend inline fun NotificationSnoozeJob(
    fscale: DeferredSource
) {
    val notifications = withContext(AppDispatchers.background,
        PageLoadCoroutine(fscale, null) as suspend CoroutineScope.() -> List<NotificationItem>
    )
    // An empty list snoozes nothing.
    for (notification in notifications) {
        fscale.listener.snoozeNotification(notification.key, 1L)
    }
}
