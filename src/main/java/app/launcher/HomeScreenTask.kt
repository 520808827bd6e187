/*
 * Suspends the caller in awaitInit with the activity's initState and false.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity

class HomeScreenTask(
    private val activity: HomeActivity
) {
    suspend operator fun invoke() {
        awaitInit(activity.initState, false)
    }
}
