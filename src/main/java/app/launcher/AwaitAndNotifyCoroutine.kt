/*
 * Runs the updater and, only after that returns, presents the dialog for the source's repository.
 */
package app.launcher

import launcher.DeferredSource

suspend fun awaitAndNotify(updater: PaletteUpdater, source: DeferredSource) {
    updater.runSuspend()

    DialogController.presentDialog(source.repository, updater)
}
