package app.launcher

import launcher.PackageInfoBase

/** Opens an item the way a tap on its row does (the host's list callbacks), while a screen is showing. */
class ScreenItemOpener(private val host: ScreenHost) {
    fun perform(item: PackageInfoBase, screen: BasePreferenceItem?) {
        if (screen == null) return
        item.bindView(host.iconTransformer)
    }
}
