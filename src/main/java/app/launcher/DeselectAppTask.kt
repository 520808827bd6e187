package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * AppSelectionController's deselect job for an app row: deselects [item] with the row's [details]
 * after ToggleStateTask's ConfirmUpdateTask has it confirmed.
 */
class DeselectAppTask(
    val owner: AppSelectionController,
    val item: IconPackInfo,
    val details: ResultDetails,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ConfirmUpdateTask(owner, item, details)
    }
}
