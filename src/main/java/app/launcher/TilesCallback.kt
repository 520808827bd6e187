package app.launcher

/**
 * The tap on a stack icon tile (kind 0, the one kind ShowConnectionError makes): opens the icon's pack search for the
 * stack's app on the host screen.
 */
class TilesCallback(val kind: Int, val holder: StackTilesHolder) : (ScreenHost, PendingIcon) -> Unit {
    override fun invoke(host: ScreenHost, icon: PendingIcon) {
        host.startTransition(icon.pack, holder.launcherModel.context)
    }
}
