package app.launcher

/**
 * One search result of the icon search (SearchBar): the name of the icon pack drawable it shows,
 * which also keys SearchBar's item cache.
 */
class ResultEntry(val source: String)
