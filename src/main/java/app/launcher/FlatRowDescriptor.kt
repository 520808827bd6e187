package app.launcher

import launcher.PackageInfoBase

/** Describes the popup's rows for [source]: the feed items laid out one after another. */
open class FlatRowDescriptor(val source: PackageInfoBase, val rows: List<*>) {
    val rowCount: Int get() = rows.size
}
