package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// ActionRunner kind 9's panel refresh after a font change: waits a moment (the font pick's dialog closes first),
// then applies the new font (FontManager.applyFontChange: reloads the typefaces or restarts).
internal class DelayedPanelUpdateCoroutine(private val fontManager: FontManager) : suspend (CoroutineScope) -> Unit {
    // The shape ActionRunner launches: the font manager and an unused completion.
    constructor(fontManager: FontManager, completion: Continuation<*>?) : this(fontManager)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(PANEL_UPDATE_DELAY_MS)
        fontManager.applyFontChange()
    }

    private companion object {
        const val PANEL_UPDATE_DELAY_MS = 300L
    }
}
