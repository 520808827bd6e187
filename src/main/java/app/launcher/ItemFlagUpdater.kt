/*
 * Sets or clears bit 0x40 in the flags of every item in the grouped feed's page items, keeping the
 * other bits. Each change is written through the ItemStore resolved from the root DI scope, with
 * the given mode.
 */
package app.launcher

class ItemFlagUpdater(
    private val store: SecretCommandHandler,
    private val enabled: Boolean,
    private val mode: Int
) {
    suspend operator fun invoke() {
        val target = ServiceLocator.koin().scopeRegistry.rootScope.resolve(null, ItemStore::class, null) as ItemStore
        val feed = (store.widgetManagerLazy.value as FeedStore).groupedFeed
        val iterator = feed.pageItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // For example, flags 0x05 become 0x45 when enabled, and 0x45 becomes 0x05 when
            // disabled.
            val updatedFlags = if (enabled) {
                item.flags or 0x40
            } else {
                item.flags and 0x40.inv()
            }
            target.updateItem(item, updatedFlags, mode)
        }
    }
}
