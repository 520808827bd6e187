package app.launcher

/**
 * A finished icon search (SearchBar): the query it ran for ([value]) and its results ([source]).
 * SearchBar keeps the last one to debounce the next query against.
 */
class PendingSearch(val value: String, val source: List<ResultEntry>)
