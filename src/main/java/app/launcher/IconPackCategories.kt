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
