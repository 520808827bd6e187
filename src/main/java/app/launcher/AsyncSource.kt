package app.launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A value made once by its [loader] off the main thread and then kept: the first [load] runs the loader, later calls
 * get the value kept (LoadContinuation is load's frame; DiskLookupHolder's lookup is one).
 */
class AsyncSource(private val loader: suspend () -> Any?) {
    private val mutex = Mutex()
    private var loaded = false
    private var kept: Any? = null

    /** The value, loaded on the IO dispatcher on the first call. */
    suspend fun value(): Any? = load(this, null)

    companion object {
        /** The source's value: kept, or (first call) its loader's, run on [dispatcher] (null: IO). */
        @JvmStatic
        suspend fun load(source: AsyncSource, dispatcher: CoroutineDispatcher?): Any? = source.mutex.withLock {
            if (!source.loaded) {
                source.kept = withContext(dispatcher ?: Dispatchers.IO) { source.loader() }
                source.loaded = true
            }
            source.kept
        }
    }
}
