package app.launcher

import kotlinx.coroutines.delay

suspend fun delayedPanelUpdateCoroutine(panel: FontManager) {
    // Waits 300 ms before changing the font; cancelling the coroutine during the wait skips the
    // change.
    delay(300)

    panel.setFontType(3)
    panel.applyFontChange()
}
