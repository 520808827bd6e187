package app.launcher

/**
 * A web search suggestion engine: its id (the stored WEB_SEARCH_SUGGESTIONS_ENGINE value), the
 * name, icon and icon tint shown in the engine picker, the search URL a picked suggestion opens
 * and the URL suggestions are fetched from (both with one %s for the encoded query), and the
 * domain its suggestions may end with in parentheses, e.g. "(example.com)", cut off before they
 * are shown (null when it has none).
 */
abstract class SuggestionEngine(
    @JvmField val id: Int,
    @JvmField val titleResId: Int,
    @JvmField val iconRes: Int,
    @JvmField val iconPackage: Int,
    @JvmField val urlPattern: String,
    @JvmField val suggestionUrl: String,
    @JvmField val genericDomain: String? = null,
) {
    /** The suggestions for the query, best first. */
    abstract suspend fun query(q: String): List<String>
}
