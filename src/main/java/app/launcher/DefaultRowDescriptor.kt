package app.launcher

import launcher.PackageInfoBase

/** The default row layout for [source]: the feed's rows, with the dialog manager that shows their popups. */
class DefaultRowDescriptor(source: PackageInfoBase, rows: List<*>, val scope: DialogManager) :
    FlatRowDescriptor(source, rows)
