package app.launcher

/**
 * A tip card's click action (CardBuilder's `action`, invoked like the other card actions with the card and its view);
 * kind 5 is the update tip (UpdateAvailablePrompt): WallpaperPreviewTask's kind 5 starts the Play update flow for the
 * offered update.
 */
class TipClickAction(private val owner: Any, private val kind: Int, private val capture: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(card: Any?, view: Any?) {
        when (kind) {
            5 -> WallpaperPreviewTask(owner, 5, capture).invoke(card, view)
            else -> throw IllegalArgumentException("Unknown tip action $kind")
        }
    }
}
