/*
 * Loads notification groups on the IO dispatcher, adds the dismissed ones to the snoozed set, and,
 * when groups remain and no summary is posted yet, posts either a batch or a summary.
 */
package app.launcher

import launcher.DeferredSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncPendingItems(viewModel: DeferredSource) {
    val result = withContext(Dispatchers.IO,
        ScopedSuspendLambda(viewModel, null) as suspend CoroutineScope.() -> NotificationGroups
    )
    val groupsToPost = result.value
    viewModel.snoozedNotifications.addAll(result.dismissed)
    if (groupsToPost.isNotEmpty() && !viewModel.summaryPosted) {
        val now = System.currentTimeMillis()
        // The batch goes out only once now is past nextBatchTime(now); before that a summary is
        // posted instead.
        if (now > viewModel.nextBatchTime(now)) {
            viewModel.postBatch(groupsToPost, true)
        } else {
            viewModel.postSummary(null, true, false)
        }
    }
}
