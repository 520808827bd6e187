package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCollectorTask(private val store:FeedStore) {
   /**
    * Runs the collector on Dispatchers.Default, then reports its result to the store's feeds as
    * changed, passing empty sets for the added and removed items.
    */
   suspend fun invoke() { store.onItemsChanged(setOf<Any?>(), withContext(Dispatchers.Default) { SetCollectorBlock(store)() }, setOf<Any?>()) }
}
