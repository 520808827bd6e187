package app.launcher

/**
 * What owns a list of suggestions: the [listener] it reports to (in the settings sync, the
 * HTTP client [ApiClient]) and [refreshSuggestions], which rebuilds the list (SearchBar's base
 * implements it; SearchBar extends the rebuild).
 */
interface SuggestionController {
    val listener: Any?

    fun refreshSuggestions()
}
