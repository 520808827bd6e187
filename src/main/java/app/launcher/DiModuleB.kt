package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope

/**
 * The settings sheets' notification-access module (the notification summary sheet's "allow notification access" button,
 * DismissRunnable kind 5): the scope its job runs in and the sync step that job runs, which opens the system's
 * notification-access settings so the user can let the launcher's listener in; [layout] applies a change of that access.
 */
class DiModuleB(
    @JvmField val scope: CoroutineScope,
    @JvmField val syncer: SyncController,
    @JvmField val layout: NotificationAccessLayout,
) {
    constructor(context: Context, scope: CoroutineScope) : this(scope, SyncController(SyncStep {
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }), NotificationAccessLayout(context))
}

/** The notification-access state the module applies once the user is back from the system's settings. */
class NotificationAccessLayout(private val context: Context) {
    /** With [rebind] and access granted, asks the system to connect the launcher's notification listener again. */
    fun applyChanges(rebind: Boolean) {
        val granted = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        if (granted && rebind) {
            NotificationListenerService.requestRebind(
                ComponentName(context, dralalio.launcher.notification.NotificationListener::class.java))
        }
    }
}
