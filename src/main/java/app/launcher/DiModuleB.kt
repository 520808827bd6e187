package app.launcher

import android.content.Context
import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope

/**
 * The settings sheets' notification-access module (the notification summary sheet's "allow notification access" button,
 * DismissRunnable kind 5): the scope its job runs in and the sync step that job runs, which opens the system's
 * notification-access settings so the user can let the launcher's listener in.
 */
class DiModuleB(
    @JvmField val scope: CoroutineScope,
    @JvmField val syncer: SyncController,
) {
    constructor(context: Context, scope: CoroutineScope) : this(scope, SyncController(SyncStep {
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }))
}
