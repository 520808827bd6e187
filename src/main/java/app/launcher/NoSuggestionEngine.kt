package app.launcher

/**
 * The "no engine" choice (id -1, what a missing WEB_SEARCH_SUGGESTIONS_ENGINE reads as): it has
 * no URLs and gives no suggestions.
 */
class NoSuggestionEngine : SuggestionEngine(-1, 0, 0, 0, "", "") {
    override suspend fun query(q: String): List<String> = emptyList()
}
