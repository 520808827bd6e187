package app.launcher

import launcher.DeferredSource

import kotlinx.coroutines.withContext

internal suspend inline fun NotificationSnoozeJob(
    fscale: DeferredSource
) {
    // The pending list is read on the background dispatcher, off the caller's context.
    val notifications = withContext(AppDispatchers.background) {
        fscale.loadSnoozedNotifications().value
    }
    for (notification in notifications) {
        // Each notification is snoozed separately with a duration of 1.
        fscale.listener.snoozeNotification(notification.key, 1L)
    }
}
