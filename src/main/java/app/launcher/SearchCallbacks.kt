package app.launcher

/**
 * What the search toolbar tells the search screen (SearchBar): the query typed into it.
 */
interface SearchCallbacks {
    fun setQuery(s: String)
}
