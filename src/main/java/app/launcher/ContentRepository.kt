package app.launcher

import kotlinx.coroutines.delay

/**
 * The content repository. Its server calls retry after a connection failure: [awaitRetry] is the
 * pause before the next attempt (ServerErrorRetryJob).
 */
class ContentRepository {
    /** Suspends for the retry interval before a failed server call is tried again. */
    suspend fun awaitRetry() {
        delay(RETRY_DELAY_MS)
    }

    companion object {
        /** The pause between a failed server call and its retry. */
        const val RETRY_DELAY_MS = 5000L
    }
}
