package app.launcher

import android.util.ArrayMap
import org.xmlpull.v1.XmlPullParser

/**
 * IconPackManager.resolveIconPack's parse step: reads the chosen pack's `res/xml/appfilter.xml` (`<item component=
 * "ComponentInfo{pkg/cls}" drawable="name"/>`, `:FOLDER` for the folder icon) into an [ActivityIconResolver]; null when no
 * pack is chosen or it can't be read.
 */
class ResolveCoroutine(private val manager: IconPackManager) {

    fun invoke(): ActivityIconResolver? = manager.getIconPackPackage()?.let { load(it) }

    /** The pack of [packageName] (IconPackCache's loads), whether or not it is the chosen one. */
    fun load(packageName: String): ActivityIconResolver? {
        val pack = manager.loadIconPackResources(packageName) ?: return null
        val id = pack.resources.getIdentifier("appfilter", "xml", packageName)
        if (id == 0) return null
        val components = ArrayMap<String, String>()
        try {
            val parser = pack.resources.getXml(id)
            try {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
                    val component = parser.getAttributeValue(null, "component") ?: continue
                    val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                    components[component] = drawable
                }
            } finally {
                parser.close()
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            return null
        }
        return ActivityIconResolver(components, pack)
    }
}
