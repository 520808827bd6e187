package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetCollectorTask(private val store:FeedStore) : LaunchBlock() {
   /** PreferenceActionHandler2's form: the store and the launch's completion (none until it runs). */
   constructor(store: FeedStore, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(store)

   /**
    * Runs the collector on Dispatchers.Default, then removes its result, passing empty sets for
    * the other two arguments.
    */
   suspend fun invoke() { store.removeFeeds(setOf(), withContext(Dispatchers.Default) { SetCollectorBlock(store)() }, setOf()) }

   /** Launched as a block (PreferenceActionHandler2's launch in the store's scope): runs [invoke]. */
   override suspend fun run() {
      invoke()
   }
}
