package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl

suspend fun DialogCheckCoroutine(viewModel: AppOptionsMenu, request: ActionRequest) {
    // Wait for loading to complete.
    val success = viewModel.appStateTracker.awaitReady()
    // A failed wait ends the coroutine without showing or loading anything.
    if (!success) {
        return
    }

    when(request.action) {
        DialogAction.Ask -> {
            val item = viewModel.widgetInfo
            if (item is AppInfo) {
                // The prompt is shown only for AppInfo items that need it while the preference is
                // disabled; otherwise loading proceeds.
                if (AppInfoChecks.needsPrompt(item) && !viewModel.preferences.isEnabled()) {
                    // Show a prompt dialog instead of loading.
                    val type = PromptType.Default
                    val host = viewModel.dialogHost
                    val dialogRequest = DialogRequest(host, 16, type)
                    (host.manager as DialogManagerImpl).showDialog(dialogRequest)
                    return
                }
            }
            // Load dialog.
            val dialogSpec = viewModel.appStateTracker.awaitState(viewModel.widgetInfo, true)
            // A null state from the tracker skips showing.
            dialogSpec?.apply {
                viewModel.appInfoSource.show(this, viewModel.eventBus.size)
            }
        }

        // Awaits the state with false and discards the result, so nothing is shown.
        DialogAction.AskSilent -> {
            // Load dialog.
            viewModel.appStateTracker.awaitState(viewModel.widgetInfo, false)
        }

        else -> throw dralalio.launcher.util.SwitchCaseException(request.action)
    }
}
