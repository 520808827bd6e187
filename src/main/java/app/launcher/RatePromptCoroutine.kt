package app.launcher

import kotlinx.coroutines.CoroutineScope
import launcher.WidgetStateStore

class RatePromptCoroutine(
    val owner: AppSelectionController
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val navigator = owner.navigator as WidgetStateStore
        // Loads page 8 asynchronously; the owner is handed to the callback (DialogContinuation kind
        // 20 stores the owner's expanded flag through the editor).
        navigator.loadItemsForPageAsync(8, DialogContinuation(20, owner))
    }
}
