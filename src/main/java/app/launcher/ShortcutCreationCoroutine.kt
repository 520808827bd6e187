/*
 * Pins a shortcut for the widget and adds the widget to the starred list, then reapplies the
 * current screen and schedules a retry. Without shortcut host permission it returns at once. A
 * ShortcutCreationException is passed to the host's error handler.
 */
package app.launcher

import dralalio.launcher.shortcut.ShortcutCreationException

suspend fun shortcutCreationCoroutine(host: AppOptionsMenu) {
    if (!host.launchHost.launcherApps.hasShortcutHostPermission()) {
        return
    }

    try {
        val shortcutManager = ServiceLocator.koin().get<NougatShortcutManager>()
        shortcutManager.handleShortcutRequest(host.widgetInfo, (host.appDetails as FeedStore).starred)
        // Runs only after handleShortcutRequest succeeds, so a failure leaves the launch mode
        // unchanged.
        host.settings.launchMode = null

        (host.appDetails as FeedStore).starred.addItem(host.widgetInfo)
        // Shows the home screen again, where the favourites are.
        host.screenHost.applyCurrentScreen()

        host.actionHandler.scheduleRetry()
    } catch (e: ShortcutCreationException) {
        val error = e
        host.errorHandler.handleError(error, null)
    }
}

/** SHORTCUT_PIN_AND_ADD_TO_FAVORITES's launch block (DetailsClickHandler): runs shortcutCreationCoroutine. */
class ShortcutCreationCoroutine(private val host: AppOptionsMenu, completion: kotlin.coroutines.Continuation<*>?) : LaunchBlock() {
    override suspend fun run() = shortcutCreationCoroutine(host)
}
