package app.launcher

/**
 * A category row of the icon search (SearchBar's suggestions): the category's [title], its colour
 * set [index] of [colors], the search screen it belongs to and the string source it was read with.
 */
class SuggestionEntry(
    val owner: SearchBar,
    val title: String,
    val colors: ContextFactory,
    val index: Int,
    val source: Any?,
)
