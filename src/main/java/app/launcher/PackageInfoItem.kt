package app.launcher

import launcher.IconLoader

/**
 * A row of the edit-icons list (IconsOverviewPage): an app, the navigator that opens its icon editor, the loader and
 * style its icon is drawn with, and its trailing entry: its label, or the blacklist entry for a hidden app.
 */
class PackageInfoItem(
    val app: AppInfo,
    val navigator: ActivityNavigator,
    val iconLoader: IconLoader,
    val style: IconShapeSettings,
    val label: String?,
    val section: TextDrawableItem?,
) {
    constructor(app: AppInfo, navigator: ActivityNavigator, iconLoader: IconLoader, style: IconShapeSettings, label: String) :
        this(app, navigator, iconLoader, style, label, null)

    constructor(app: AppInfo, navigator: ActivityNavigator, iconLoader: IconLoader, style: IconShapeSettings, section: TextDrawableItem) :
        this(app, navigator, iconLoader, style, null, section)
}
