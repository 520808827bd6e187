package app.launcher

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * A tip card's click action (CardBuilder's `action`, invoked like the other card actions with the card and its view);
 * kind 5 is the update tip (UpdateAvailablePrompt): it starts the Play update flow for the offered update.
 */
class TipClickAction(private val owner: Any, private val kind: Int, private val capture: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(card: Any?, view: Any?) {
        when (kind) {
            5 -> (owner as AppUpdateManager).startUpdate(capture as AppUpdateInfo?)
            else -> throw IllegalArgumentException("Unknown tip action $kind")
        }
    }
}
