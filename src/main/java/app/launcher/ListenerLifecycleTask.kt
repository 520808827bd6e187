/*
 * Kind 0 must run before kinds 2 and 3, because only kind 0 creates mediaSessionHelper, which both
 * of them read. Kinds 2 and 1 (or any other kind) set and clear the shared static
 * NotificationListener.listenerRef. Kinds 2 and 3 also flip the connected flag.
 */
package app.launcher

import dralalio.launcher.notification.NotificationListener
import java.lang.ref.WeakReference

/**
 * A NotificationListener lifecycle step posted to the main looper when the platform doesn't call the listener there
 * (FeatureFlags.handleCallbacksDirectly false): kind 0 = onCreate's, 1 = onDestroy's, 2 = onListenerConnected's,
 * 3 = onListenerDisconnected's work, the same steps the overrides run directly.
 */
class ListenerLifecycleTask(private val listener: NotificationListener, private val kind: Int) : Runnable {
    override fun run() {
        val l = listener
        when (kind) {
            0 -> {
                AppCompanion.init(l.applicationContext)
                l.preferences.registerOnSharedPreferenceChangeListener(l)
                // This is the only place mediaSessionHelper is built, using the listener's main
                // handler for its session callbacks.
                l.mediaSessionHelper = ListenerState(l, l.mainHandler)
                (l.sessionRegistryLazy.value as FeedStore).addListener(l)
                l.mediaSessionState = (l.sessionRegistryLazy.value as FeedStore).batchedAppsFeed
                (l.permissionHelper as PermissionChecker).addListener(l)
            }
            1 -> {
                l.preferences.unregisterOnSharedPreferenceChangeListener(l)
                // The batcher may never have been started, hence the safe call. Nulling it
                // afterwards leaves no stopped batcher behind.
                l.summaryBatcher?.stop(false)
                l.summaryBatcher = null
                (l.sessionRegistryLazy.value as FeedStore).listeners.remove(l)
                (l.permissionHelper as PermissionChecker).listeners.remove(l)
                // Clearing the static reference stops other code from reaching a destroyed
                // listener through it.
                NotificationListener.listenerRef = null
            }
            2 -> {
                // A WeakReference, so the static field does not keep the listener service
                // reachable on its own.
                NotificationListener.listenerRef = WeakReference(l)
                l.connected = true
                l.mediaSessionHelper.onListenerConnected()
                l.loadActiveNotifications()
                // The dots work runs only while a bridge is registered. Without one, this kind
                // only updates batching at its end.
                NotificationListener.listenerBridge?.let { bridge ->
                    val dots = bridge as NotificationDotsController
                    dots.listenerMissing = true
                    dots.notifyAllDots(l.groups)
                    dots.dotsBinding?.let { channel ->
                        channel.dispatcher.dispatch(NotificationStatus.NOTIFICATION_NO_PERMISSION, channel)
                        channel.dispatcher.dispatch(NotificationStatus.NOTIFICATION_ENABLE_DOTS, channel)
                        channel.dispatcher.dispatch(NotificationStatus.NOTIFICATION_LISTENER_BROKEN, channel)
                    }
                    l.groups.setController(bridge)
                    val session = l.mediaSessionHelper
                    // From here on, setActiveSession reports straight to this controller instead
                    // of storing a pending event.
                    session.controller = bridge
                    // An event that setActiveSession stored while no controller was attached is
                    // delivered now, and only once: clearing the flag prevents a resend on a later
                    // connect.
                    if (session.pendingRebind) {
                        dots.onDotsChanged(session.pendingEvent)
                        session.pendingRebind = false
                    }
                    l.refreshRankedEntries()
                }
                l.updateBatching(false)
            }
            else -> {
                NotificationListener.listenerRef = null
                l.connected = false
                l.groups.clear()
                val session = l.mediaSessionHelper
                // sessionManager stays null if onListenerConnected never obtained the service,
                // hence the safe call.
                session.sessionManager?.removeOnActiveSessionsChangedListener(session.sessionsListener)
                session.activeController = null
                // With a null session, setActiveSession reports an event with STATE_NONE and no
                // notification, or keeps it pending if no controller is attached.
                session.setActiveSession(null)
                session.activeSessions = emptyList()
            }
        }
    }
}
