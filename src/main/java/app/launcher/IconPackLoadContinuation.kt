package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FavoritesSuggestionsSection.loadSuggestions() {
    // The list is built off the main thread, then the section redraws itself
    val lookup = withContext(Dispatchers.IO) { rankWidgetsByUsage() }
    // Assigned before onRefresh so the redraw sees the new list.
    suggestions = lookup

    onRefresh()
}
