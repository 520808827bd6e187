package app.launcher

import android.view.View

class ViewStateUpdater(private val host: SimpleDialogSheet, private val view: View, private val adapter: DialogHost) {
	suspend fun run() {
		host.config.preShow?.invoke(host, view)
		if (host.config.clearAdapter) adapter.reset()
		if (host.config.notifyChanged) adapter.refresh()
		// Dismissal comes last, after the pre-show hook and adapter updates have run.
		if (host.config.dismissOnDone) host.dismiss()
	}
}
