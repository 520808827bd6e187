/*
 * Asks the layout held by the given module to apply its changes, passing true.
 */
package app.launcher

suspend fun applyChangesTask(uiContext: DiModuleB) {
    uiContext.layout.applyChanges(true)
}
