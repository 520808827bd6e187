package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * NotificationListener.cancelGroupNotifications' background step: of a group's entries, those the user
 * may clear (their notification is clearable), in the group's order.
 */
class CancellableEntriesTask(
    private val entries: Collection<NotificationItem>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> List<NotificationItem> {
    override suspend fun invoke(scope: CoroutineScope): List<NotificationItem> =
        entries.filter { it.statusBarNotification.isClearable }
}
