package app.launcher

/**
 * One run of the icon search (SearchBar.fetchResults): the pack's grouped drawables, the typed
 * [query], the previous finished search (null on the first) and the query repository's source.
 */
class SearchQuery(
    val results: SearchResults,
    val query: String,
    val previous: PendingSearch?,
    val source: Any?,
)
