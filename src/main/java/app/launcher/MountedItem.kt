package app.launcher

import launcher.PackageInfoBase

/** A popup row for [target] that has notification dots [info] to show (PagingPresenter.wrapItems). */
class MountedItem(
    val parent: PackageInfoBase,
    val target: PackageInfoBase,
    val info: NotificationItem,
    val index: Int,
    val showWidgets: Boolean,
    val pinned: Boolean,
    val stateHolder: PopupWidgetController,
    val createHost: Any?,
    val createView: Any?,
)
