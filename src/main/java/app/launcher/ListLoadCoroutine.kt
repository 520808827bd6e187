package app.launcher

import app.launcher.DialogController.presentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadFontList(source: FontManager, store: FontSettingsController) {
    // The file scan runs on the IO dispatcher so it doesn't block the caller's thread.
    val list = withContext(Dispatchers.IO) { source.collectFiles() }
    val dispatcher = SettingsDispatcher(store, 27, list)
    val options = store.options
    presentDialog(
        store.dialog,
        ListSelectionCallback(options.title, options.message, dispatcher),
    )
}
