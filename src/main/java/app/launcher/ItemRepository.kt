package app.launcher

/**
 * The store of the launcher's items (FeedStore is one; callers cast to it for its feeds).
 */
interface ItemRepository {
    /** Stores every item of the collection. */
    suspend fun saveAll(items: Collection<Item>)

    /** The package keys related to the given one, without the key itself. */
    suspend fun getRelatedPackages(key: String): List<String>
}
