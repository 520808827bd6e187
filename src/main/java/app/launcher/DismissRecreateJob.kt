/*
 * Asks the navigator's events to recreate the home activity.
 */
package app.launcher

class DismissRecreateJob(private val store: ActivityNavigator) {
	suspend fun run() {
		store.events.dispatch(HomeEvent.RECREATE_HOME_ACTIVITY)
	}
}
