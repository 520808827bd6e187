package app.launcher

import kotlinx.coroutines.CoroutineScope

/** The search column ActionDispatcher kind 2 starts its search-column task in (in [scope]). */
interface LegacySearchColumn {
    fun scope(): CoroutineScope

    /** Lays the column out again for its current window insets (SearchColumnTask). */
    suspend fun updateColumn()
}
