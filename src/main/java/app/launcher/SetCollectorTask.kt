package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCollectorTask(private val store:FeedStore) {
   /**
    * Runs the collector on Dispatchers.Default, then removes its result, passing empty sets for
    * the other two arguments.
    */
   suspend fun invoke() { store.removeFeeds(setOf(), withContext(Dispatchers.Default) { SetCollectorBlock(store)() }, setOf()) }
}
