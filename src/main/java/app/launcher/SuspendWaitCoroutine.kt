/*
 * Asks debugTools to sync the font scale, and does nothing else.
 */
package app.launcher

suspend fun SecretCommandHandler.suspendWait() {
    debugTools.syncFontScale()
}
