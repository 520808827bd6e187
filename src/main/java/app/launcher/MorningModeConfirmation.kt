package app.launcher

import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The dialog MorningModeManager.requestMorningMode shows to confirm Morning Mode activation: its enable and
 * keep-disabled buttons turn Morning Mode on or leave it off (setMorningModeEnabled, run in the caller's scope).
 */
class MorningModeConfirmation(
    private val manager: MorningModeManager,
    private val scope: CoroutineScope
) : (Any?) -> Unit {

    override fun invoke(builder: Any?) {
        val dialog = builder as DialogBuilder
        dialog.setTitle(dialog.getString(R.string.morning_mode_confirm_title))
        dialog.addEnableDisableButtons(false, null, object : DialogCallback {
            override fun invoke(sheet: Any?, enabled: Any?, continuation: Any?): Any? {
                scope.launch { manager.setMorningModeEnabled(enabled as Boolean) }
                return Unit
            }
        })
    }
}
