package app.launcher

class RatePromptCoroutine(
    val owner: AppSelectionController
) : suspend (CoroutineScope2) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope2) {
        val navigator = owner.navigator as WidgetStateStore
        // Loads page 8 asynchronously; the owner is handed to the callback.
        navigator.loadItemsForPageAsync(8, NavigatorLambda(20, owner))
    }
}
