package app.launcher

import dralalio.launcher.shortcut.ShortcutCreationException

suspend fun DialogCheckCoroutine(viewModel: AppOptionsMenu, request: ActionRequest) {
    // Shortcuts can be changed only while the launcher is the shortcut host.
    val success = viewModel.launchHost.launcherApps.hasShortcutHostPermission()
    // A failed check ends the coroutine without showing or loading anything.
    if (!success) {
        return
    }

    when(request.action) {
        LauncherAction.SHORTCUT_PIN_AND_ADD_TO_APP_LIST -> {
            val item = viewModel.widgetInfo
            if (item is DialogHandle) {
                // A shortcut its app no longer publishes can't be pinned: the error is shown
                // instead of pinning.
                if (!item.isActive()) {
                    viewModel.errorHandler.handleError(ShortcutCreationException(2, "Shortcut not available: $item", null), null)
                    return
                }
            }
            // Pin the shortcut, then show home again.
            ServiceLocator.koin().get<NougatShortcutManager>().handleShortcutRequest(viewModel.widgetInfo, viewModel.appDetails)
            viewModel.screenHost.applyCurrentScreen()
        }

        // Unpins the shortcut; nothing is shown.
        LauncherAction.SHORTCUT_REMOVE_FROM_APP_LIST -> {
            ServiceLocator.koin().get<NougatShortcutManager>().disableShortcut(viewModel.widgetInfo)
        }

        else -> throw dralalio.launcher.util.SwitchCaseException(request.action)
    }
}

/** SHORTCUT_PIN_AND_ADD_TO_APP_LIST / SHORTCUT_REMOVE_FROM_APP_LIST's launch block (DetailsClickHandler). */
class DialogCheckCoroutine(
    private val viewModel: AppOptionsMenu,
    private val request: ActionRequest,
    completion: kotlin.coroutines.Continuation<*>?,
) : LaunchBlock() {
    override suspend fun run() = DialogCheckCoroutine(viewModel, request)
}
