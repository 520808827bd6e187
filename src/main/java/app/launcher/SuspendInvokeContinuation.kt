package app.launcher

/**
 * Suspends until [source] has finished.
 */
internal suspend fun suspendInvokeContinuation(source: PendingTask) {
    // The caller resumes only after source finishes; no result is passed back.
    source.await()
}
