package app.launcher

import dralalio.launcher.R

/**
 * The icon search's "no results" row (SearchBar's noResultsItem, built once on first use by
 * [itemId]): a list item showing [textRes].
 */
class NoResultsItem(val textRes: Int) : ItemInfo {
    companion object {
        @JvmField
        val itemId: () -> Any = { NoResultsItem(R.string.icon_search_no_results) }
    }
}
