package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * AppSelectionController's deselect job for an app row: it runs ToggleStateTask's
 * [ConfirmUpdateTask], which asks the owner's sheet to confirm and then deselects [item].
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
