package app.launcher

import b.Feed
import launcher.PackageInfoBase
import launcher.WidgetStateStore

/**
 * The items the store's feeds (its sections and item groups) still list but the app model no longer holds: blocking
 * (a shortcut's lookup reads the database), so SetCollectorTask runs it off the main thread before removing them.
 */
class SetCollectorBlock(private val store: FeedStore) {
    operator fun invoke(): Set<Any?> {
        val model = store.registry as WidgetStateStore
        val feeds = store.sections.filterNotNull() + store.children.values.filterIsInstance<Feed>()
        val gone = LinkedHashSet<Any?>()
        for (feed in feeds) {
            for (item in feed.items) {
                if (item is PackageInfoBase && model.getItem(item.itemKey) == null) gone.add(item)
            }
        }
        return gone
    }
}
