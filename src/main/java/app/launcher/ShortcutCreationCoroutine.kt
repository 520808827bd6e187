package app.launcher

import dralalio.launcher.shortcut.ShortcutCreationException

suspend fun shortcutCreationCoroutine(host: AppOptionsMenu) {
    // Does nothing unless the app state tracker check passes.
    if (!host.appStateTracker.check()) {
        return
    }

    try {
        val shortcutManager = host.packageInfo as NougatShortcutManager
        shortcutManager.handleShortcutRequest(host.widgetInfo, (host.appDetails as FeedStore).starred)
        // Launch mode is cleared only after the shortcut request returns without throwing.
        host.settings.launchMode = null

        val eventBus = host.eventBus
        val listeners = eventBus.listeners
        val currentWallpaper = listeners.wallpaperStore
        val prevAction = listeners.action
        val sessionConfig = listeners.sessionConfig
        // Rebuilds the screen scope from the bus's current wallpaper store, action and session
        // config, with null as the first argument.
        val actionScope = CoroutineScopeLauncher(null, sessionConfig, currentWallpaper, prevAction)
        eventBus.applyScreen(actionScope)

        host.actionHandler.complete()
    } catch (e: ShortcutCreationException) {
        val error = e
        host.suggestionsFilter.onError(error, null)
    }
}
