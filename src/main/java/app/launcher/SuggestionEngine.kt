package app.launcher

/**
 * A web search suggestion engine: its id (the stored WEB_SEARCH_SUGGESTIONS_ENGINE value), the
 * name, icon and icon tint shown in the engine picker, the search URL a picked suggestion opens
 * and the URL suggestions are fetched from (both with one %s for the encoded query), and the
 * domain its suggestions may end with in parentheses, e.g. "(example.com)", cut off before they
 * are shown (null when it has none). The suggestion URL's address may be replaced by a suggestion
 * base from the settings ([suggestionBase], SearchEngineManager); the engine's own stays the default.
 */
abstract class SuggestionEngine(
    @JvmField val id: Int,
    @JvmField val titleResId: Int,
    @JvmField val iconRes: Int,
    @JvmField val iconPackage: Int,
    @JvmField val urlPattern: String,
    defaultSuggestionUrl: String,
    @JvmField val genericDomain: String? = null,
) {
    private val defaultSuggestionUrl = defaultSuggestionUrl

    /** Scheme, host and port that suggestions are fetched from instead of the engine's own (e.g. "http://localhost:8080"); null: the engine's own. */
    @JvmField var suggestionBase: String? = null

    /** The URL suggestions are fetched from: the engine's own, or its path and query on [suggestionBase]. */
    val suggestionUrl: String
        get() {
            val base = suggestionBase
            if (base.isNullOrEmpty()) return defaultSuggestionUrl
            val path = defaultSuggestionUrl.indexOf('/', defaultSuggestionUrl.indexOf("://") + 3)
            return base.trimEnd('/') + defaultSuggestionUrl.substring(path)
        }

    /** The suggestions for the query, best first. */
    abstract suspend fun query(q: String): List<String>
}
