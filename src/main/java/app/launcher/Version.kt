package app.launcher

/** A version an item carries (VersionedItem). */
interface Version

/** A four-part version number (major.minor.patch.build); equal when all four parts are. */
data class SemanticVersion(val major: Int, val minor: Int, val patch: Int, val build: Int) : Version {
    override fun toString(): String = "$major.$minor.$patch.$build"
}

/** A list item that carries the version of its form and orders against other items. */
interface VersionedItem : Comparable<Any> {
    val version: Version
}
