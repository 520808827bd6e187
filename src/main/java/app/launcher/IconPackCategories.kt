package app.launcher

import android.annotation.SuppressLint
import org.xmlpull.v1.XmlPullParser

/**
 * The category titles of an icon pack, in order: the `title` of each `<category>` tag of the pack's
 * `res/xml/drawable.xml` (the icon pack format's drawable list). Empty when the pack has none.
 * Reads resources, so callers run it off the main thread.
 */
@SuppressLint("DiscouragedApi")
fun readCategoryNames(pack: IconPackResources): List<String> {
    val id = pack.resources.getIdentifier("drawable", "xml", pack.packageName)
    if (id == 0) {
        return emptyList()
    }
    val names = ArrayList<String>()
    val parser = pack.resources.getXml(id)
    try {
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name == "category") {
                val title = parser.getAttributeValue(null, "title")
                if (title != null) {
                    names.add(title)
                }
            }
            event = parser.next()
        }
    } finally {
        parser.close()
    }
    return names
}

/**
 * The icon search (SearchBar.fetchResults; run off the main thread): reads the pack's drawables
 * into [SearchQuery.results] by category on first use (the `drawable` of each `<item>` under its
 * `<category>`), then returns the drawables whose name contains the query, ignoring case, as a
 * [PendingSearch].
 */
@SuppressLint("DiscouragedApi")
fun searchAll(search: SearchQuery): Any {
    val holder = search.results
    if (holder.items.isEmpty()) {
        holder.items = readDrawableGroups(holder.resources)
    }
    val candidates = holder.items.flatMap { it.items }.distinctBy { it.source }
    val matches = candidates.filter { it.source.contains(search.query, ignoreCase = true) }
    return PendingSearch(search.query, matches)
}

@SuppressLint("DiscouragedApi")
private fun readDrawableGroups(pack: IconPackResources): List<SearchResults.Group> {
    val id = pack.resources.getIdentifier("drawable", "xml", pack.packageName)
    if (id == 0) {
        return emptyList()
    }
    val groups = ArrayList<SearchResults.Group>()
    var title = ""
    var entries = ArrayList<ResultEntry>()
    val parser = pack.resources.getXml(id)
    try {
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name == "category") {
                if (entries.isNotEmpty()) {
                    groups.add(SearchResults.Group(title, entries))
                }
                title = parser.getAttributeValue(null, "title") ?: ""
                entries = ArrayList()
            } else if (event == XmlPullParser.START_TAG && parser.name == "item") {
                val name = parser.getAttributeValue(null, "drawable")
                if (name != null) {
                    entries.add(ResultEntry(name))
                }
            }
            event = parser.next()
        }
    } finally {
        parser.close()
    }
    if (entries.isNotEmpty()) {
        groups.add(SearchResults.Group(title, entries))
    }
    return groups
}
