package dralalio.launcher.notification

import android.app.Activity
import android.content.SharedPreferences
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.launcher.AccessStateListener
import app.launcher.AnalyticsEvents
import app.launcher.AnalyticsTracker
import app.launcher.AppDispatchers
import app.launcher.BatchingSettings
import app.launcher.CancellableEntriesTask
import app.launcher.DefaultAccessStateRepository
import app.launcher.DefaultPermissionManager
import app.launcher.DefaultRemoteConfig
import app.launcher.DependencyComponent
import app.launcher.DependencyContainerHolder
import app.launcher.ErrorReporter
import app.launcher.LauncherIssue
import app.launcher.LazyDependencies
import app.launcher.ListenerDependencyProvider
import app.launcher.ListenerLifecycleTask
import app.launcher.ListenerUpdateTask
import app.launcher.MediaSessionTracker
import app.launcher.NotificationEntry
import app.launcher.NotificationEventTask
import app.launcher.NotificationGroups
import app.launcher.NotificationStateController
import app.launcher.NotificationStateListener
import app.launcher.NotificationSummaryBatcher
import app.launcher.PackageUserKey
import app.launcher.PermissionManager
import app.launcher.PermissionResultListener
import app.launcher.PlatformFlags
import app.launcher.RankingSnapshot
import app.launcher.RemovalRecordTask
import app.launcher.UsageAccessState
import dralalio.launcher.core.LauncherApplication
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationListener : NotificationListenerService(),
        MediaSessionManager.OnActiveSessionsChangedListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        DependencyComponent, PermissionResultListener, AccessStateListener {

    companion object {
        @JvmField
        var listenerRef: WeakReference<NotificationListener>? = null

        @JvmField
        var listenerBridge: NotificationStateListener? = null

        @JvmStatic
        fun findEntry(listener: NotificationListener, notification: StatusBarNotification): NotificationEntry? {
            val key = PackageUserKey(notification.packageName, notification.user)
            val group = listener.groups.getUserKey(key) ?: return null
            val notificationKey = notification.key
            val notificationKeyHash = notificationKey.hashCode()
            // The hash is compared first as a cheap filter; the full key comparison settles
            // collisions between different keys with equal hashes.
            return group.items.find { it.keyHash == notificationKeyHash && it.contentState() == notificationKey }
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

    lateinit var mediaSessionHelper: MediaSessionTracker

    val groups = NotificationGroups()

    var summaryBatcher: NotificationSummaryBatcher? = null

    val coroutineScope = LazyDependencies.create(1, ListenerDependencyProvider(this, 2))

    val settingsLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 3))

    val preferencesLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 4))

    val analyticsLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 5))

    val sessionRegistryLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 6))

    lateinit var mediaSessionState: UsageAccessState

    val flagsLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 7))

    val helperLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 8))

    val remoteConfigLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 9))

    val proStoreLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 10))

    val permissionsLazy = LazyDependencies.create(1, ListenerDependencyProvider(this, 1))

    var connected = false
    var rankingChanged = false
    var rankingMap: NotificationListenerService.RankingMap? = null
    val supported = true
    val ranking = NotificationListenerService.Ranking()

    val permissionHelper: PermissionManager
        get() = permissionsLazy.value as PermissionManager

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    override fun onCreate() {
        super.onCreate()
        // When callbacks are not handled directly, each lifecycle step is posted to the main
        // looper and handled by a task with a distinct code.
        if (PlatformFlags.handleCallbacksDirectly) {
            LauncherApplication.initialize(applicationContext)
            preferences.registerOnSharedPreferenceChangeListener(this)
            mediaSessionHelper = MediaSessionTracker(this, mainHandler)
            (sessionRegistryLazy.value as DefaultAccessStateRepository).addListener(this)
            mediaSessionState = (sessionRegistryLazy.value as DefaultAccessStateRepository).registry
            (permissionHelper as DefaultPermissionManager).addListener(this)
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 0))
        }
    }

    override fun onDestroy() {
        if (PlatformFlags.handleCallbacksDirectly) {
            // Unbinding is attempted only while connected; a RuntimeException from requestUnbind
            // is ignored so teardown still completes.
            if (connected) {
                try {
                    requestUnbind()
                } catch (_: RuntimeException) {
                }
            }
        }
        // The superclass is destroyed between unbinding and releasing listeners, so preferences
        // and registries are detached after the service itself is torn down.
        super.onDestroy()
        if (PlatformFlags.handleCallbacksDirectly) {
            preferences.unregisterOnSharedPreferenceChangeListener(this)
            // Passing false releases the batcher differently from the true used when batching is
            // turned off in updateBatching.
            summaryBatcher?.release(false)
            summaryBatcher = null
            (sessionRegistryLazy.value as DefaultAccessStateRepository).listeners.remove(this)
            (permissionHelper as DefaultPermissionManager).scope.remove(this)
            // The weak reference is cleared so companion users cannot reach a destroyed service.
            listenerRef = null
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 1))
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        if (PlatformFlags.handleCallbacksDirectly) {
            // The weak reference lets other code reach the connected service without keeping it
            // alive after destruction.
            listenerRef = WeakReference(this)
            connected = true
            mediaSessionHelper.onListenerConnected()
            // Existing notifications are loaded before the bridge is attached, so the bridge sees
            // the full set of groups at once.
            loadActiveNotifications()
            listenerBridge?.let { bridge ->
                val listener = bridge as NotificationStateController
                listener.listenerConnected = true
                val node = groups
                listener.attachGroups(node)
                // Once connected, the permission, dots and broken-listener issues are dismissed.
                listener.issueReporter?.let { channel ->
                    val id = LauncherIssue.NOTIFICATION_NO_PERMISSION
                    val actionName = channel.registry
                    actionName.dismiss(id, channel)
                    actionName.dismiss(LauncherIssue.NOTIFICATION_ENABLE_DOTS, channel)
                    actionName.dismiss(LauncherIssue.NOTIFICATION_LISTENER_BROKEN, channel)
                }
                node.addListener(bridge)
                val session = mediaSessionHelper
                session.callback = bridge
                // A media state that arrived before any callback was set is delivered now and then
                // marked as handled.
                if (session.pendingUpdate) {
                    listener.onMediaStateChanged(session.pendingState)
                    session.pendingUpdate = false
                }
                this.refreshRankedEntries()
            }
            // Batching is re-evaluated on every connect, whether or not a bridge is set.
            this.updateBatching(false)
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 2))
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        if (PlatformFlags.handleCallbacksDirectly) {
            listenerRef = null
            connected = false
            // Groups are cleared on disconnect because the service gets no removal callbacks while
            // unbound.
            groups.clear()
            val session = mediaSessionHelper
            session.sessionManager?.removeOnActiveSessionsChangedListener(session.sessionsListener)
            session.activeController = null
            session.setActiveSession(null)
            session.activeSessions = emptyList()
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 3))
        }
    }

    fun loadActiveNotifications() {
        // Groups are cleared before loading, so a failed or empty load leaves no stale entries.
        groups.clear()
        if (!supported) return
        val notifications = try {
            getActiveNotifications()
        } catch (_: SecurityException) {
            null
        } catch (_: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        } ?: return
        // A single ranking snapshot is fetched for the whole batch, so every notification is
        // ranked against the same map.
        val currentRanking = getCurrentRanking()
        notifications.forEach { addNotification(it, currentRanking) }
    }

    override fun onNotificationPosted(notification: StatusBarNotification?) {
        notification ?: return
        if (PlatformFlags.handleCallbacksDirectly) {
            addNotification(notification, null)
        } else {
            mainHandler.post(NotificationEventTask(this, notification, null, 7, 0))
        }
    }

    override fun onNotificationPosted(notification: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        notification ?: return
        if (PlatformFlags.handleCallbacksDirectly) {
            addNotification(notification, rankingMap)
        } else {
            mainHandler.post(NotificationEventTask(this, notification, rankingMap, 7, 0))
        }
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?) {
        removeNotification(notification, null)
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        // The reason-less overloads pass null, so no cancel reason or cancel time is recorded for
        // those removals.
        removeNotification(notification, null)
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?, reason: Int) {
        removeNotification(notification, reason)
    }

    override fun onNotificationRankingUpdate(rankingMap: NotificationListenerService.RankingMap?) {
        super.onNotificationRankingUpdate(rankingMap)
        rankingMap ?: return
        if (PlatformFlags.handleCallbacksDirectly) {
            this.rankingMap = rankingMap
            rankingChanged = true
            if (listenerBridge != null) {
                // Ranked entries are refreshed only when a bridge exists; otherwise rankingChanged
                // stays set and the refresh runs in onListenerConnected.
                refreshRankedEntries()
            }
        } else {
            mainHandler.post(ListenerUpdateTask(this, rankingMap, 12))
        }
    }

    fun addNotification(notification: StatusBarNotification, rankingMap: NotificationListenerService.RankingMap?) {
        // A ranking map passed with the event replaces the cached one, so later single-argument
        // posts reuse the most recent map the system delivered.
        rankingMap?.let { this.rankingMap = it }
        val currentRankingMap = this.rankingMap
        // The shared Ranking instance is filled in place by getRanking, so it must be copied into
        // a RankingSnapshot before the next lookup overwrites it.
        val ranking = this.ranking
        // Without a cached ranking map, or when the system has no ranking for this key, the
        // notification is dropped rather than added without ranking data.
        if (currentRankingMap == null || !currentRankingMap.getRanking(notification.key, ranking)) return
        val snapshot = RankingSnapshot(notification, ranking)
        val entry = NotificationEntry(applicationContext, notification, snapshot, false, 24)
        // Entries are built even while disconnected but are stored only once connected.
        if (connected) addEntry(entry)
    }

    fun removeNotification(notification: StatusBarNotification?, integer: Int?) {
        notification ?: return
        if (PlatformFlags.handleCallbacksDirectly) {
            if (connected) {
                // Removal is applied only while connected, since groups are cleared on disconnect.
                findEntry(this, notification)?.let { cancelEntry(it, integer) }
            }
        } else {
            mainHandler.post(NotificationEventTask(this, notification, integer, 8, 0))
        }
    }

    fun addEntry(entry: NotificationEntry) {
        if (!supported) return
        // When the summary batcher takes the entry, it is neither stored in the groups nor passed
        // to the media session tracker.
        if (summaryBatcher?.intercept(entry) == true) return
        groups.removeEntry(entry)
        mediaSessionHelper.addEntry(entry, true)
    }

    fun cancelEntry(entry: NotificationEntry, reason: Int?) {
        if (!supported) return
        if (reason != null) {
            // Known cancel reasons are kept as they are, any other value is stored as 0
            setCancelReason(
                entry,
                when (reason) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    7 -> 7
                    8 -> 8
                    9 -> 9
                    10 -> 10
                    11 -> 11
                    12 -> 12
                    13 -> 13
                    15 -> 15
                    16 -> 16
                    17 -> 17
                    18 -> 18
                    19 -> 19
                    else -> 0
                }
            )
        }
        groups.groupsByKey[entry.packageUser]?.let { group ->
            if (group.items.remove(entry)) {
                group.notifyChanged()
            }
        }
        mediaSessionHelper.addEntry(entry, false)
    }

    fun refreshRankedEntries() {
        if (!rankingChanged || !supported) return
        val rankingMap = this.rankingMap ?: return
        val updatedEntries = ArrayList<NotificationEntry>()
        groups.groupsByKey.values.forEach { group ->
            group.items.forEach { entry ->
                val key = entry.contentState()
                val ranking = this.ranking
                if (rankingMap.getRanking(key, ranking)) {
                    val snapshot = RankingSnapshot(entry.notification, ranking)
                    // An unchanged snapshot skips only this entry; the return leaves the inner
                    // lambda, not the whole scan.
                    if (entry.rankingInfo == snapshot) return@forEach
                    updatedEntries.add(NotificationEntry(entry, snapshot, null, 12))
                }
            }
        }
        // Updated entries are collected first and re-added after the scan, because addEntry
        // changes the groups being iterated.
        updatedEntries.forEach { addEntry(it) }
        // The flag is cleared only after a full pass with a map, so an early return above leaves
        // the refresh pending for the next call.
        rankingChanged = false
    }

    override fun onSetsChanged(removed: Set<*>, added: Set<*>, updated: Set<*>) {
    }

    override fun onSummaryStateChanged(state: UsageAccessState, removed: List<*>, added: List<*>, removedGroups: Collection<*>, updatedGroups: Collection<*>, isOnline: Boolean, playingChanged: Boolean) {
        // A change in playing state alone does not re-evaluate batching.
        if (state == mediaSessionState && !playingChanged) this.updateBatching(true)
    }

    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        if (PlatformFlags.handleCallbacksDirectly) {
            mediaSessionHelper.onSummaryChanged(controllers ?: emptyList())
        } else {
            mainHandler.post(ListenerUpdateTask(this, controllers, 11))
        }
    }

    fun findGroupSummary(entry: NotificationEntry): NotificationEntry? {
        val key = entry.packageUser
        val group = groups.getUserKey(key) ?: return null
        val items = group.items
        // A group holding a single item has no separate summary to return.
        if (items.size == 1) return null
        var summary: NotificationEntry? = null
        for (item in items) {
            if (entry.groupName() == item.groupName()) {
                if (item.isGroupSummary) {
                    // With several summaries in one group, the first one found wins.
                    if (summary == null) summary = item
                } else if (entry != item) {
                    // Any other non-summary item in the same group means the entry is not the last
                    // child, so no summary is returned.
                    return null
                }
            }
        }
        return summary
    }

    fun setCancelReason(entry: NotificationEntry, reason: Int) {
        // Only the first reason and time are kept; later calls for the same entry still launch a
        // removal record.
        if (entry.cancelReason == null) {
            entry.cancelReason = reason
            entry.cancelTime = System.currentTimeMillis()
        }
        (coroutineScope.value as CoroutineScope).launch(block = RemovalRecordTask(entry, this, null))
    }

    suspend fun cancelGroupNotifications(key: PackageUserKey) {
        val group = groups.getUserKey(key) ?: return
        val pending = ArrayList(group.items ?: return)
        // Entries are copied before switching to the background dispatcher, and the group is
        // looked up again afterwards because it may have changed or vanished meanwhile.
        val cancellable = withContext(AppDispatchers.background, CancellableEntriesTask(pending, null))
        if (cancellable.isEmpty()) return
        val currentGroup = groups.getUserKey(key) ?: return
        val currentEntries = currentGroup.items ?: return
        if (!supported) return
        cancellable.forEach { entry ->
            if (currentEntries.contains(entry)) {
                groups.removeEntry(entry)
                mediaSessionHelper.addEntry(entry, true)
            }
        }
    }

    fun updateBatching(start: Boolean) {
        if (!PlatformFlags.supportsNotificationBatching) return
        var canStart = preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false) &&
                (remoteConfigLazy.value as DefaultRemoteConfig).getValue("allow_notification_summary") != java.lang.Boolean.FALSE
        // On platforms that need the notification permission, batching also requires it to be
        // granted.
        if (canStart && PlatformFlags.requiresNotificationPermission) {
            canStart = (permissionHelper as DefaultPermissionManager).isPermissionGranted("android.permission.POST_NOTIFICATIONS")
        }
        if (canStart) {
            val silentEnabled = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
            val usageAccess = mediaSessionState.hasUsageAccess()
            // Batching additionally needs either silent batching turned on or usage access.
            canStart = silentEnabled || usageAccess
        }
        if (canStart) {
            // An existing batcher is kept as it is; settings are read only when a new batcher is
            // created.
            if (summaryBatcher == null) {
                val settings = settingsLazy.value as BatchingSettings
                summaryBatcher = NotificationSummaryBatcher(
                        this,
                        start,
                        settings.batchInterval,
                        settings.minGroupSize,
                        settings.maxGroupSize,
                        settings.summaryChannelId,
                        settings.summaryIcon,
                        settings.summaryColor,
                        settings.quietStart,
                        settings.quietEnd,
                        settings.excludedPackages,
                        settings.includedPackages
                )
                // Analytics are logged only for changes the user triggered (start is true), not
                // for connection or permission refreshes.
                if (start) {
                    AnalyticsEvents.log(proStoreLazy.value as AnalyticsTracker, "notification_summary_enabled")
                }
            }
        } else {
            summaryBatcher?.let {
                it.release(true)
                if (start) {
                    AnalyticsEvents.log(proStoreLazy.value as AnalyticsTracker, "notification_summary_disabled")
                }
                summaryBatcher = null
            }
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only the two batching preferences trigger a re-evaluation; other keys are ignored.
        when (key) {
            "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS" -> {
                updateBatching(true)
            }
        }
    }

    override fun onPermissionResult(activity: Activity, permission: String, isGranted: Boolean) {
        if (!PlatformFlags.requiresNotificationPermission) return
        // Only the notification permission result affects batching.
        if (permission == "android.permission.POST_NOTIFICATIONS") {
            this.updateBatching(false)
        }
    }

    override fun getKoin() = DependencyContainerHolder.current()
}
