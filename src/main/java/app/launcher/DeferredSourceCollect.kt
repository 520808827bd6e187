package app.launcher

import launcher.DeferredSource

suspend fun DeferredSource.collectAndPost() {
    // Fetches the first page off the calling thread, then posts it without the flag.
    val posts = StringUtils.withContext(IoDispatchers.IO) { fetchPageData(null) }
    postBatch(posts, false)
}
