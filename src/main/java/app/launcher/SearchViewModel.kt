package app.launcher

import kotlinx.coroutines.delay

/** The search bar's typing debounce: a query that changed since the last search waits [DEBOUNCE_MS] before it runs. */
object SearchViewModel {
    const val DEBOUNCE_MS = 150L

    @JvmStatic
    suspend fun debounceQuery(query: String, previous: String) {
        if (query != previous && previous.isNotEmpty()) {
            delay(DEBOUNCE_MS)
        }
    }
}
