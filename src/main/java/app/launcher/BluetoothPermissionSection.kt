package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * A settings section that asks for Bluetooth access: the prompt's buttons (ViewActionLambda, ViewToggleLambda), its
 * resume frame (PermissionSectionContinuation) and the page's handler (PreferenceActionHandler2) call it, in its scope,
 * with its selection state. No file shows the section's own work or creates one: the class that does it extends this.
 */
abstract class BluetoothPermissionSection(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: SelectionState,
) {
    /** Takes the access the user has given (true after the prompt's button). */
    abstract fun updateAccessStatus(granted: Boolean)

    /** Shows the access prompt, animated or not. */
    abstract suspend fun showPrompt(animated: Boolean)

    /** Whether the access prompt is to be shown. */
    abstract suspend fun shouldShowPrompt(force: Boolean): Boolean
}
