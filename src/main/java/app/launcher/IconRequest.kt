package app.launcher

import launcher.IconLoader
import launcher.PackageInfoBase

/**
 * An icon-pack offer request for one item: the loader that asks the backend, the item and the screen host that shows
 * the offer (ReviewRequestCoroutine runs [IconLoader.handleIconPackResult] with them).
 */
class IconRequest(
    @JvmField val iconLoader: IconLoader,
    @JvmField val packageInfo: PackageInfoBase,
    @JvmField val screen: ScreenHost,
)
