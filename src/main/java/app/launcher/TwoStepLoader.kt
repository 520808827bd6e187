/*
 * Fetches server info on the IO dispatcher, then, after that returns, waits and polls on the main
 * thread.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwoStepLoader(
    private val owner: ApiClient,
) {

    suspend fun load(@Suppress("UNUSED_PARAMETER") value: Int) {
        withContext(Dispatchers.IO) {
            ApiClient.fetchServerInfo(owner)
        }
        withContext(Dispatchers.Main) {
            owner.waitAndPoll()
        }
    }
}
