package app.launcher

import android.view.View
import launcher.PackageInfoBase

/**
 * Opens an item from a view (HomeScreen's fab tap/swipe item): [PackageInfoBase.bindView] with the registry's item opener
 * (AppActionHandler) and [anchor] as the source view. [launcher] is the purchase state the caller holds; opening does not read it.
 */
fun PackageInfoBase.open(launcher: AppLauncher, anchor: View) {
    bindView(ServiceLocator.koin().get<ItemInfo>(), anchor)
}
