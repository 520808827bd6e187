/*
 * Loads the state of the given ReminderFlag on the IO dispatcher and returns the possibly null
 * String.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduledActionCoroutine(private val source: ReminderFlag) {

    suspend fun run(): String? {
        val state = source.state
        return withContext(Dispatchers.IO) {
            state.load()
        }
    }
}
