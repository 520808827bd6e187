package app.launcher

import org.xmlpull.v1.XmlPullParser

/**
 * IconPackManager.resolveIconPack's icon list step: the drawable names the pack declares in `res/xml/drawable.xml`
 * (`<item drawable="name"/>`), null when it has none (ColorContrast.loadPack then reads the assets copy).
 */
class LoadIconsCoroutine(private val manager: IconPackManager, private val pack: IconPackResources) {

    fun invoke(): List<String>? {
        val id = pack.resources.getIdentifier("drawable", "xml", pack.packageName)
        if (id == 0) return null
        return try {
            val parser = pack.resources.getXml(id)
            val names = ArrayList<String>()
            try {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        parser.getAttributeValue(null, "drawable")?.let { names += it }
                    }
                }
            } finally {
                parser.close()
            }
            names
        } catch (e: Exception) {
            CrashReporter.report(e)
            null
        }
    }
}
