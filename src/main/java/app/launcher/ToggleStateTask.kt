/*
 * Waits for the sheet callback's answer for an item and deselects that item only when the answer
 * is true.
 */
package app.launcher

internal suspend fun ConfirmUpdateTask(
    owner: AppSelectionController,
    item: IconPackInfo,
    callback: SelectionCallback
) {
    val shouldHide = owner.mSheetCallback.awaitResult(item, false)

    if (shouldHide) {
        owner.setItemSelected(item, false, callback)
    }
}
