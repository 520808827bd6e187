package app.launcher

import launcher.WidgetStateStore

/**
 * The app model's items (the feed store's registry: its apps and pinned shortcuts) as a set, collected off the main
 * thread by SetCollectorTask, which reports them changed to the store's feeds so each one shows them again.
 */
class SetCollectorBlock(private val store: FeedStore) {
    operator fun invoke(): Set<Any?> = (store.registry as WidgetStateStore).getSortedApps().toSet()
}
