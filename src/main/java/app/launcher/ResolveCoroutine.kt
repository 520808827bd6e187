package app.launcher

import org.koin.core.context.GlobalContext

suspend fun resolveAppUpdate(provider: LauncherStartup) {
    // Resolved from the global Koin container, so Koin must be started before this runs.
    val updateManager = GlobalContext.get().get<AppUpdateManager>()
    updateManager.showUpdateTipIfNeeded()
}
