package app.launcher

import androidx.work.CoroutineWorker

suspend fun workerDoWorkContinuation(
    request: JobResultFuture,
    worker: CoroutineWorker,
) {
    // Completes the delegate with the worker's foreground info once it is available.
    request.delegate.set(worker.getForegroundInfo())
}
