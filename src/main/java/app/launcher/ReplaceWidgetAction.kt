package app.launcher

import launcher.PackageInfoBase

/**
 * A request to put [widget] in the place of [defaultRow] (WidgetRowGroup's tap), handed to a listener
 * registry by ActionDispatcher.dispatch; [finish] says whether the sheet closes once it has run.
 */
class ReplaceWidgetAction(val defaultRow: PackageInfoBase, val widget: ResizableWidgetItem) : RegistryListener {
    var finish: Boolean = false
}
