/*
 * Shows the Bluetooth permission section's prompt, animated or not as set when constructed.
 */
package app.launcher

import android.view.View

class ViewToggleLambda(
    private val target: BluetoothPermissionSection,
    private val animated: Boolean,
) {
    suspend fun createAndRun(dialog: SimpleDialogSheet, view: View) {
        target.showPrompt(animated)
    }
}
