package app.launcher

/**
 * What a launcher screen's host holder gives the screen (SearchBar is built with one): it is the
 * screen's [SectionHost], with the app repository the selection lists are loaded from
 * (AppSelectionController.buildItems).
 */
interface LauncherHost : SectionHost {
    val repository: AppRepository

    // The apps the selection lists suggest first (AppSelectionController.collectSuggestions).
    val suggestionProvider: AppSuggestionProvider
}
