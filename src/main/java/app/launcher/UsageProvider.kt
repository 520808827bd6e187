package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the usage component ([AppComponent]: the usage stats, its queries and the survey's parts) for a page's usage
 * scope (UsageStatsItem's yearly estimates come from it).
 */
class UsageProvider(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val usageRepository: UsageStatsRepository,
    private val dialogHost: DialogManager,
) {
    /** A usage component whose work runs in [scope]. */
    fun createRepository(scope: CoroutineScope): AppComponent = AppComponent(context, preferences, usageRepository, dialogHost, scope)
}
