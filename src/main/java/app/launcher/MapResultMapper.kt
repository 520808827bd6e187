/*
 * Loads pro entries for the service items, resolves each one against the unlocked set, and then
 * merges them with the pro and offer statuses.
 */
package app.launcher

import dralalio.launcher.util.exception.BrException

class MapResultMapper(private val owner : ContentRepository, private val items:List<ContentItem.Service>) {
    suspend fun invoke() = run {
        val proEntriesMap = try {
            owner.entryLoader.loadEntries(items)
        } catch(exception:BrException) {

            // Reconnects when the exception asks for it, then rethrows, so the caller still sees
            // the load failure.
            if (exception.shouldReconnect()) {
                owner.reconnect()
            }
            throw exception
        }
        // A null pro state counts as nothing unlocked.
        val map = proEntriesMap.mapValues { entry ->
            resolveProEntry(
                entry.value,
                (owner.purchaseManager as ProPurchaseManager).proState?.unlockedItems ?: emptySet(),
                owner::isUnlocked
            )
        }
        combineProEntries(
            map,
            (owner.purchaseManager as ProPurchaseManager).proStatus(),
            (owner.purchaseManager as ProPurchaseManager).offerStatus()
        )
    }
}
