package app.launcher

import kotlinx.coroutines.CoroutineScope

/** The search column ActionDispatcher kind 2 starts its search-column task in (in [scope]). */
interface LegacySearchColumn {
    fun scope(): CoroutineScope
}
