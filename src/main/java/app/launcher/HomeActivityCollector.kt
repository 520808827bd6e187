/*
 * Calls setDefaultLauncher(false) on the activity's prompt controller; throws if homeButtonHandler
 * is null.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity

class HomeActivityCollector(private val activity: HomeActivity) {
    suspend fun collect() {
        activity.homeButtonHandler!!.promptController.setDefaultLauncher(false)
    }
}
