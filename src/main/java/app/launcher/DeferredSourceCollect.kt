/*
 * Loads snoozed notifications on the IO dispatcher, then posts them as one batch back on the
 * caller's context.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.DeferredSource

suspend fun DeferredSource.collectAndPost() {
    val posts = withContext(Dispatchers.IO) { loadSnoozedNotifications().value }
    postBatch(posts, false)
}
