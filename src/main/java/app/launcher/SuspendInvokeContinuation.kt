package app.launcher

import kotlinx.coroutines.Job

/**
 * Suspends until [source] has finished.
 */
internal suspend fun suspendInvokeContinuation(source: Job) {
    // The caller resumes only after source finishes; no result is passed back.
    source.join()
}
