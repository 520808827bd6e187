package app.launcher

/** An installed app's launcher item (PopupWidgetController's marketplace check): the app item class, [IconPackInfo]. */
typealias AppPackageInfo = IconPackInfo
