package app.launcher

import kotlin.coroutines.CoroutineContext

/** A reminder: the coroutine context it is launched in, and its launch (preferenceObserverContinuation). */
interface ReminderSource {
    val context: CoroutineContext

    fun launch()
}
