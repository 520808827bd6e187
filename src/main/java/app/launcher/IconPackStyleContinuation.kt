package app.launcher

internal suspend fun AppOptionsMenu.applyIconPackStyle() {
    // The item is rebuilt from the repository's current fields on every call, then rendered for
    // widgetInfo.
    val categoryItem = run { CategoryItem(widgetRepository.context, widgetRepository.target, widgetRepository.window, widgetRepository.extras, widgetRepository.policy, widgetState, favoritesStore, actionNotifier) }
    categoryItem.render(widgetInfo)
}
