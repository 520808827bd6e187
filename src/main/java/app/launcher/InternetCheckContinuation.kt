/*
 * The internet check on SecretCommandHandler only shows system info through debugTools.
 */
package app.launcher

internal suspend fun SecretCommandHandler.runInternetCheck() {
    debugTools.showSystemInfo()
}
