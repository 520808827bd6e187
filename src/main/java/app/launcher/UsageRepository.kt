package app.launcher

/**
 * App usage: the most-used apps, most used first, at most [count].
 */
interface UsageRepository {
    suspend fun getMostUsed(count: Int): List<IconPackInfo>
}
