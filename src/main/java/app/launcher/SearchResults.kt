package app.launcher

/**
 * The drawables of an icon pack grouped by category, as the icon search (SearchBar) lists them:
 * each group's [Group.source] is its category title. IconPackManager keeps the last one per pack.
 */
class SearchResults(val resources: IconPackResources, items: List<*>) {
    @Suppress("UNCHECKED_CAST")
    var items: List<Group> = items as List<Group>

    class Group(val source: String, val items: List<ResultEntry>)
}
