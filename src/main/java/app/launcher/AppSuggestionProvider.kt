package app.launcher

import launcher.PackageInfoBase

/**
 * Gives the apps a selection screen suggests first (AppSelectionController.collectSuggestions puts them
 * before its well-known packages).
 */
interface AppSuggestionProvider {
    fun suggestedItems(): List<PackageInfoBase>
}
