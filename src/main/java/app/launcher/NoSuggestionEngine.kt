package app.launcher

/**
 * The "no engine" choice (id -1, what a missing WEB_SEARCH_SUGGESTIONS_ENGINE reads as): it has
 * no URLs and gives no suggestions; the engine sheet (/websearch) names it "None", with the block icon of the sheets'
 * other "none" rows.
 */
class NoSuggestionEngine : SuggestionEngine(-1, dralalio.launcher.R.string.web_search_suggestions_none, dralalio.launcher.R.drawable.ic_block_white_24dp, 0, "", "") {
    override suspend fun query(q: String): List<String> = emptyList()
}
