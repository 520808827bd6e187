package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl

class DialogShowTask(
	private val host: ReplyHandler?,
	private val dialogManager: DialogManagerImpl,
	private val callback: WidgetHost,
	private val onDismiss: SearchDialogState
) {
	suspend fun run() {
		// With a null host, preparation is skipped and the dialog is still shown.
		host?.prepare()
		DialogManagerImpl.show(dialogManager, callback, onDismiss)
	}
}
