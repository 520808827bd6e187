@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.launcher

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture

internal suspend fun workerDoWorkContinuation(
    request: JobListenableFuture<ForegroundInfo>,
    worker: CoroutineWorker,
) {
    // Completes the future with the worker's foreground info once it is available.
    request.complete(worker.getForegroundInfo())
}
