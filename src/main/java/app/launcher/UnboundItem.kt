package app.launcher

import launcher.PackageInfoBase

/** A popup row for [target] with no notification bound to it yet: a placeholder in the PagedList. */
class UnboundItem(
    val parent: PackageInfoBase,
    val target: PackageInfoBase,
    val index: Int,
    val showWidgets: Boolean,
    val scope: DialogManager,
)
