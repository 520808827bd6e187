package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * LauncherStartup's last launch block's step (ResolveCoroutineTwo): the update tip check, run by the registry's
 * AppUpdateManager.
 */
public final class ResolveCoroutineKt {
    private ResolveCoroutineKt() {
    }

    /** Shows the in-app update tip when Play has a stale-enough update (AppUpdateManager.showUpdateTipIfNeeded). */
    public static Object resolveAppUpdate(LauncherStartup owner, Continuation continuation) {
        AppUpdateManager manager = (AppUpdateManager) owner.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(AppUpdateManager.class), null);
        return manager.showUpdateTipIfNeeded(continuation);
    }
}
