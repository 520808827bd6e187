package app.launcher

import dralalio.launcher.ui.HomeActivity

suspend fun showHomeHintCoroutine(
    hostActivity: HomeActivity
): Nothing {
    // The cast throws ClassCastException when resultHost is not an ActivityNavigator; it is never
    // checked first.
    val resultHost = hostActivity.resultHost as ActivityNavigator
    resultHost.extraKeys.emit(homeHintBlock(hostActivity, 0))
}
