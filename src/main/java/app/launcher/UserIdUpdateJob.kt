/*
 * Loads the user id on the IO dispatcher, then posts a DetailsUpdateTask carrying it to the
 * scope's details.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserIdUpdateJob(
    val scope: DetailsRenamer
) {

    suspend operator fun invoke() {
        val userId = withContext(Dispatchers.IO) {
            UserIdLoadJob(scope)()
        }
        // Runs back on the caller's context after the IO load completes.
        HookScheduler.post(scope.details, DetailsUpdateTask(8, scope, userId))
    }

}
