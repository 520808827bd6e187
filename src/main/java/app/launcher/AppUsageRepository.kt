package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.WidgetStateStore

/**
 * The home screen's [UsageRepository]: the App table's usage column, highest first, as the store's
 * visible app items; apps never used are left out.
 */
class AppUsageRepository(private val store: WidgetStateStore) : UsageRepository {
    override suspend fun getMostUsed(count: Int): List<IconPackInfo> = withContext(Dispatchers.IO) {
        val rows = store.database.appDao().getAllApps().filter { it.usage > 0 }.sortedByDescending { it.usage }
        synchronized(store) {
            rows.mapNotNull { row -> store.slots.getOrNull(row.id)?.takeIf { it.isVisible } }.take(count)
        }
    }
}
