package app.launcher

/**
 * What a screen asks of the search toolbar (BasePreferenceItem.createSearchRequest): the text to
 * show and whether the search field is on.
 */
class SearchRequest(val query: String, val enabled: Boolean)
