/*
 * Waits two seconds, then releases the sound pool if soundIds and soundPool are both non-null.
 */
package app.launcher

import kotlinx.coroutines.delay

suspend fun releaseAfterDelay(launchManager: SectionHolder) {
    delay(2000)
    launchManager.soundIds?.soundPool?.release()
}
