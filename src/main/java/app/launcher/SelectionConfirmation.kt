package app.launcher

import launcher.PackageInfoBase

/**
 * AppSelectionController's confirm step for a selection change (ToggleStateTask's `mSheetCallback`): true when
 * [item] may take the [selected] state.
 */
fun interface SelectionConfirmation {
    suspend fun awaitResult(item: PackageInfoBase, selected: Boolean): Boolean
}
