package app.launcher

/**
 * The store of the launcher's items (FeedStore is one; callers cast to it for its feeds).
 */
interface ItemRepository {
    /** Stores every item of the collection. */
    suspend fun saveAll(items: Collection<Item>)

    /** The package keys related to the given one, without the key itself. */
    suspend fun getRelatedPackages(key: String): List<String>

    /** The icon-pack components of the custom icons set on the item with this key (ShortcutRestoreHelper restores them). */
    suspend fun loadIcons(key: ItemId): List<android.content.ComponentName>
}
