/*
 * Suspends for 400 milliseconds, then refreshes the given tile view.
 */
package app.launcher

import kotlinx.coroutines.delay

internal suspend fun delayedRefresh(target: AppTileView) {
    delay(400L)
    target.refresh()
}
