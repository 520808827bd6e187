package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * AppSelectionController's deselect job for an app row: deselects [item] with the row's [details]
 * (ToggleStateTask's confirming ConfirmUpdateTask is outside the set).
 */
class DeselectAppTask(
    val owner: AppSelectionController,
    val item: IconPackInfo,
    val details: ResultDetails,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.setItemSelected(item, false, details)
    }
}
