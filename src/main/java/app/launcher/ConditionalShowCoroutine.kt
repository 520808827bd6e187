package app.launcher

suspend fun ConditionalShowCoroutine(state: ConditionalDialogRequest) {
    // Wait until ready; give up if that fails.
    val success = state.sheetCallback.awaitReady()
    if (!success) {
        // Abandon.
        return
    }
    val showParams = state.listener
    // Copies the listener's fields into one DialogShowRequest handed to the result callback.
    val scope2 = DialogShowRequest(
        state.source,
        state,
        showParams.title,
        showParams.message,
        showParams.cancelable,
        showParams.onConfirm,
        showParams.onCancel,
        showParams.tag,
    )
    val dialogManager = state.player()
    dialogManager.onResult(scope2)
}
