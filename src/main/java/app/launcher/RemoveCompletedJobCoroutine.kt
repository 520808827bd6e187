/*
 * Removes a widget and refreshes the summary only if the section state confirms its placement.
 */
package app.launcher

import launcher.PackageInfoBase

suspend fun removeCompletedJobCoroutine(jobRegistry: WidgetSectionBase, item: PackageInfoBase) {
    if ((jobRegistry.sectionState as WidgetCreator).confirmPlacement(item as ResizableWidgetItem)) {
        jobRegistry.widgets.remove(item)
        jobRegistry.refreshSummary()
    }
}
