package app.launcher

import kotlinx.coroutines.launch

private suspend fun RefreshTask(source: SuspendSource) {
    val result = retryWithTimeout(
        attempts = 6,
        timeoutMs = 16_000,
        beforeAttempt = { source.canFetch() },
        afterAttempt = { attempt, failure -> handleFailure(source, attempt, failure) }
    ) { fetchIntDelegate(source) }

    val now = System.currentTimeMillis()
    if (result.isFailure) {
        // Keep the last good data unless it is older than 12 hours
        val stale = source.latestResult.getOrNull()
        if (stale == null || now > stale.createdTimestamp + 60 * 60 * 12 * 1000L) {
            source.storeResult(result)
        }
        // After a failure the next try is always one hour out, whether or not the stale data was
        // kept.
        source.nextUpdateTime = now + 3600 * 1000L
    } else {
        source.storeResult(result)
        // After success the schedule moves only once its time has passed, so an already later time
        // stays.
        if (now > source.nextUpdateTime) {
            source.nextUpdateTime = now + 3600 * 1000L
        }
    }
}

/**
 * DeferredTask's refresh of the weather [source]: runs the retried fetch above in [scope], one at a time (the source's
 * `refreshJob`, which `refreshIfNeeded` shares).
 */
class RefreshTask(private val source: SuspendSource, private val scope: kotlinx.coroutines.CoroutineScope) {
    fun refresh() {
        if (source.refreshJob?.isActive == true) return
        source.refreshJob = scope.launch { RefreshTask(source) }
    }
}
