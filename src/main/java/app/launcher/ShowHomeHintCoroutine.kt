/*
 * Suspends until cancelled; awaitCancellation never returns, so nothing is ever emitted to
 * extraKeys.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.awaitCancellation

suspend fun showHomeHintCoroutine(
    hostActivity: HomeActivity
): Nothing {
    val resultHost = hostActivity.resultHost as ActivityNavigator
    resultHost.extraKeys.emit(awaitCancellation())
}
