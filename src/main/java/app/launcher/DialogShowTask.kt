package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl

class DialogShowTask(
	private val host: kotlinx.coroutines.Job?,
	private val dialogManager: DialogManagerImpl,
	private val callback: WidgetHost,
	private val onDismiss: SearchDialogState?
) {
	suspend fun run() {
		// Waits for the previous show job to finish first; with none, the dialog is shown at once.
		host?.join()
		DialogManagerImpl.show(dialogManager, callback, onDismiss)
	}
}
