package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Snoozed notifications from the load are always added, even when nothing is posted.
 */
suspend fun syncPendingItems(viewModel: NotificationBatcher) {
    val result = withContext(Dispatchers.IO) {
        loadNotificationGroups(viewModel)
    }
    val groupsToPost = result.groups
    viewModel.snoozedNotifications += result.snoozed
    if (groupsToPost.isNotEmpty() && !viewModel.batchScheduled) {
        val now = System.currentTimeMillis()
        // Once the next batch time has passed, the groups are posted as a batch; otherwise only a
        // summary asking for a decision is posted.
        if (now > viewModel.nextBatchTime(now)) {
            viewModel.postBatch(groupsToPost, isSnoozed = true)
        } else {
            viewModel.postSummary(nix = null, isDecisionNeeded = true, isSnoozed = false)
        }
    }
}
