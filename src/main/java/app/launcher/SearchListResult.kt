package app.launcher

/**
 * A built search list (SearchBar's suggestions or results): its [items] and the screen's list state
 * they are shown with.
 */
class SearchListResult(val items: List<Any>, val listState: Any?)
