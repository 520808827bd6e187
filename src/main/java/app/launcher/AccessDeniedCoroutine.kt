/*
 * Lets the access-denied activity run its state listener's verification check from a coroutine.
 */
package app.launcher

import dralalio.launcher.ui.AccessDeniedActivity

internal suspend fun AccessDeniedActivity.checkAccessDenied() {
    stateListener.runVerificationCheck()
}
