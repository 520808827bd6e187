/*
 * Asks debugTools to show server info, and does nothing else.
 */
package app.launcher

suspend fun SecretCommandHandler.suspendCollect() {
    debugTools.showServerInfo()
}
