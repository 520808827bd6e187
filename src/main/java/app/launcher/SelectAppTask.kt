package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * AppSelectionController's select job for an app row that is selected asynchronously (the
 * counterpart of [DeselectAppTask]): selects [item] with the row's [details].
 */
class SelectAppTask(
    val owner: AppSelectionController,
    val item: IconPackInfo,
    val details: ResultDetails,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.setItemSelected(item, true, details)
    }
}
