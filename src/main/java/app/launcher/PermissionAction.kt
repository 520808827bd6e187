package app.launcher

import kotlin.coroutines.Continuation

/** A settings row's permission request (PreferenceActionHandler2 click 1): the section shows its access prompt. */
class PermissionAction(
    private val section: BluetoothPermissionSection,
    private val animated: Boolean,
    completion: Continuation<*>?,
) : LaunchBlock() {
    override suspend fun run() {
        section.showPrompt(animated)
    }
}
