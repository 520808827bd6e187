/*
 * Fetches IconPackInit through the service locator and hands it to IconPackReset.
 */
package app.launcher

internal suspend fun SecretCommandHandler.resetIconPack() {
    val scope: IconPackInit = ServiceLocator.koin().get<IconPackInit>()
    IconPackReset.resetIconPack(scope)
}
