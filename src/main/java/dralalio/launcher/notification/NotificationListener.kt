/*
 * Keeps an in-memory copy of status bar notifications, grouped per package and user, in step with
 * the system notification listener callbacks. Each system callback is either handled right away
 * or, when FeatureFlags.handleCallbacksDirectly is off, wrapped in a task and posted to the main
 * thread. Posted or re-ranked notifications become NotificationItem entries. Each entry goes
 * either to the optional summary batcher (DeferredSource) or into groups and the media session
 * helper; removals take the reverse path and record a cancel reason. updateBatching starts or
 * stops batching whenever the preferences, the notification permission, the batching feed or the
 * connection change.
 */
package dralalio.launcher.notification

import android.app.Activity
import android.content.SharedPreferences
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.launcher.AppCompanion
import app.launcher.AppDispatchers
import app.launcher.BatchingSettings
import app.launcher.CancellableEntriesTask
import app.launcher.CursorUtil
import app.launcher.ErrorReporter
import app.launcher.FeatureFlags
import app.launcher.FeedChangeListener
import app.launcher.FeedStore
import app.launcher.ItemUpdater
import app.launcher.KoinHolder
import app.launcher.LazyInitializer
import app.launcher.ListenerCallbacks
import app.launcher.ListenerLifecycleTask
import app.launcher.ListenerState
import app.launcher.ListenerUpdateTask
import app.launcher.NotificationBatchMap
import app.launcher.NotificationDotsController
import app.launcher.NotificationEventTask
import app.launcher.NotificationGroup
import app.launcher.NotificationHost
import app.launcher.NotificationItem
import app.launcher.NotificationStatus
import app.launcher.PackageKey
import app.launcher.PermissionChecker
import app.launcher.PermissionManager
import app.launcher.PreferenceStoreImpl
import app.launcher.ProStore
import app.launcher.RemovalRecordTask
import app.launcher.ServiceLocator
import b.Feed
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.DeferredSource

/**
 * Besides the system listener, the class also receives media session changes, preference changes,
 * feed updates and permission results, and each of these feeds back into the same grouped state or
 * into updateBatching.
 */
class NotificationListener : NotificationListenerService(),
        MediaSessionManager.OnActiveSessionsChangedListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        KoinHolder, NotificationHost, ItemUpdater, FeedChangeListener {

    companion object {
        /**
         * Weak, so this static slot does not keep a destroyed service from being collected; it is
         * set in onListenerConnected and cleared on disconnect and in onDestroy.
         */
        @JvmField
        var listenerRef: WeakReference<NotificationListener>? = null

        /**
         * When present, onListenerConnected treats it as a NotificationDotsController and hands it
         * the grouped notifications, and ranking updates then rebuild entries right away instead
         * of waiting for the next connect.
         */
        @JvmField
        var listenerBridge: ListenerCallbacks? = null

        /** The connected listener service, or null while none is connected. */
        @JvmStatic
        fun getListener(): NotificationListener? = listenerRef?.get()

        /**
         * Looks up the batch for the notification's package and user, then compares the cached
         * keyHash before the full key string, so most non-matching items are rejected with an int
         * comparison. Returns null when either the batch or the item is missing.
         */
        @JvmStatic
        fun findEntry(listener: NotificationListener, notification: StatusBarNotification): NotificationItem? {
            val key = PackageKey(notification.packageName, notification.user)
            val group = listener.groups.getBatch(key) ?: return null
            val notificationKey = notification.key
            val notificationKeyHash = notificationKey.hashCode()
            return group.items.find { it.keyHash == notificationKeyHash && it.getKey() == notificationKey }
        }
    }

    /**
     * Main-thread handler that receives every lifecycle, event and update task when callbacks are
     * not handled directly; it is also passed to ListenerState.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned in onCreate only when callbacks are handled directly; any read before that throws
     * UninitializedPropertyAccessException, so the direct paths rely on onCreate having run first.
     */
    lateinit var mediaSessionHelper: ListenerState

    /**
     * Current entries keyed by PackageKey (package plus user); emptied on disconnect and before
     * each full reload in loadActiveNotifications.
     */
    @JvmField val groups = NotificationBatchMap()

    /**
     * Non-null only while batching is on. addEntry offers each new entry to it first, and only
     * updateBatching and onDestroy create or stop it.
     */
    @JvmField var summaryBatcher: DeferredSource? = null

    /**
     * Each lazy resolves its dependency through LazyInitializer with its own index. SYNCHRONIZED
     * makes first access from the binder thread and from the main thread build just one instance.
     * Use sites cast this one to CoroutineScope.
     */
    val coroutineScope = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 2))

    /**
     * Cast to BatchingSettings, whose parts are passed into each new DeferredSource.
     */
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 3))

    val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 4))

    val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 5))

    /**
     * Cast to FeedStore; onCreate subscribes to it and takes its batchedAppsFeed, and onDestroy
     * unsubscribes.
     */
    val sessionRegistryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 6))

    /**
     * The batching feed. update reacts only to changes of this feed, and updateBatching treats a
     * non-empty feed as a reason to batch.
     */
    lateinit var mediaSessionState: Feed

    val flagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 7))

    val helperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 8))

    /**
     * Read for the allow_notification_summary value in updateBatching.
     */
    val remoteConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 9))

    /**
     * Used only to log the batching enable and disable events.
     */
    val proStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 10))

    /**
     * Cast both to PermissionManager and to PermissionChecker at use sites.
     */
    val permissionsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 1))

    /**
     * True between onListenerConnected and onListenerDisconnected; new entries and direct removals
     * are ignored while it is false.
     */
    var connected = false
    /**
     * Set by each ranking update and cleared only after refreshRankedEntries has run with a map,
     * so a refresh skipped for lack of a bridge or a map is retried later.
     */
    var rankingChanged = false
    /**
     * Last ranking map received, from a post, a ranking update or the initial load; notifications
     * whose key is absent from it are never added.
     */
    var rankingMap: NotificationListenerService.RankingMap? = null
    /**
     * Checked by every entry-changing method before it touches groups.
     */
    val supported = true
    val ranking = NotificationListenerService.Ranking()

    val permissionHelper: PermissionManager
        get() = permissionsLazy.value as PermissionManager

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    /**
     * In direct mode this registers the preference, feed and permission listeners and builds the
     * media session helper; otherwise it only posts a ListenerLifecycleTask with code 0.
     */
    override fun onCreate() {
        super.onCreate()
        if (FeatureFlags.handleCallbacksDirectly) {
            AppCompanion.init(applicationContext)
            preferences.registerOnSharedPreferenceChangeListener(this)
            // Must exist before any connect or notification callback, since those read
            // mediaSessionHelper.
            mediaSessionHelper = ListenerState(this, mainHandler)
            (sessionRegistryLazy.value as FeedStore).addListener(this)
            mediaSessionState = (sessionRegistryLazy.value as FeedStore).batchedAppsFeed
            (permissionHelper as PermissionChecker).addListener(this)
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 0))
        }
    }

    override fun onDestroy() {
        if (FeatureFlags.handleCallbacksDirectly) {
            // Unbinding is attempted only while connected; a RuntimeException from requestUnbind
            // is swallowed so the rest of the teardown still runs.
            if (connected) {
                try {
                    requestUnbind()
                } catch (_: RuntimeException) {
                }
            }
        }
        super.onDestroy()
        if (FeatureFlags.handleCallbacksDirectly) {
            preferences.unregisterOnSharedPreferenceChangeListener(this)
            // Uses stop(false) here, unlike the stop(true) used when updateBatching turns batching
            // off.
            summaryBatcher?.stop(false)
            summaryBatcher = null
            (sessionRegistryLazy.value as FeedStore).listeners.remove(this)
            (permissionHelper as PermissionChecker).listeners.remove(this)
            listenerRef = null
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 1))
        }
    }

    /**
     * Publishes the service, loads all current notifications, then, when a bridge exists, hands it
     * the groups and resends three status events before applying pending rankings. Batching is
     * evaluated last, with false so nothing is logged.
     */
    override fun onListenerConnected() {
        super.onListenerConnected()
        if (FeatureFlags.handleCallbacksDirectly) {
            listenerRef = WeakReference(this)
            connected = true
            mediaSessionHelper.onListenerConnected()
            // Fills groups before notifyAllDots below, so the bridge is given the full set in one
            // call.
            loadActiveNotifications()
            listenerBridge?.let { bridge ->
                val listener = bridge as NotificationDotsController
                listener.listenerMissing = true
                val node = groups
                listener.notifyAllDots(node)
                listener.dotsBinding?.let { channel ->
                    val id = NotificationStatus.NOTIFICATION_NO_PERMISSION
                    val actionName = channel.dispatcher
                    actionName.dispatch(id, channel)
                    actionName.dispatch(NotificationStatus.NOTIFICATION_ENABLE_DOTS, channel)
                    actionName.dispatch(NotificationStatus.NOTIFICATION_LISTENER_BROKEN, channel)
                }
                node.setController(bridge)
                val session = mediaSessionHelper
                session.controller = bridge
                // A media event recorded while no controller was attached is delivered once now,
                // and the flag is cleared so it is not repeated.
                if (session.pendingRebind) {
                    listener.onDotsChanged(session.pendingEvent)
                    session.pendingRebind = false
                }
                // Applies any ranking update that arrived while no bridge existed.
                this.refreshRankedEntries()
            }
            this.updateBatching(false)
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 2))
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        if (FeatureFlags.handleCallbacksDirectly) {
            listenerRef = null
            connected = false
            // Entries are dropped entirely; the next connect rebuilds them from
            // getActiveNotifications.
            groups.clear()
            val session = mediaSessionHelper
            // Detaches the helper from media session callbacks and resets its active controller,
            // session and session list to empty.
            session.sessionManager?.removeOnActiveSessionsChangedListener(session.sessionsListener)
            session.activeController = null
            session.setActiveSession(null)
            session.activeSessions = emptyList()
        } else {
            mainHandler.post(ListenerLifecycleTask(this, 3))
        }
    }

    /**
     * Rebuilds groups from scratch. A SecurityException or OutOfMemoryError ends the load silently
     * with groups empty, any other exception is reported first, and a null result also ends the
     * load.
     */
    fun loadActiveNotifications() {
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
        // The first addNotification stores this ranking as the current map, so every active
        // notification is matched against the same snapshot.
        val currentRanking = getCurrentRanking()
        notifications.forEach { addNotification(it, currentRanking) }
    }

    /**
     * Without a ranking map, addNotification falls back to the last stored one.
     */
    override fun onNotificationPosted(notification: StatusBarNotification?) {
        notification ?: return
        if (FeatureFlags.handleCallbacksDirectly) {
            addNotification(notification, null)
        } else {
            // Post tasks carry code 7, while removal tasks carry 8.
            mainHandler.post(NotificationEventTask(this, notification, null, 7, 0))
        }
    }

    override fun onNotificationPosted(notification: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        notification ?: return
        if (FeatureFlags.handleCallbacksDirectly) {
            addNotification(notification, rankingMap)
        } else {
            mainHandler.post(NotificationEventTask(this, notification, rankingMap, 7, 0))
        }
    }

    /**
     * No reason is passed, so cancelEntry records no cancel reason for this entry.
     */
    override fun onNotificationRemoved(notification: StatusBarNotification?) {
        removeNotification(notification, null)
    }

    /**
     * The ranking map is ignored on removal, and no reason is recorded.
     */
    override fun onNotificationRemoved(notification: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?) {
        removeNotification(notification, null)
    }

    /**
     * Only this overload forwards a reason, which cancelEntry then stores.
     */
    override fun onNotificationRemoved(notification: StatusBarNotification?, rankingMap: NotificationListenerService.RankingMap?, reason: Int) {
        removeNotification(notification, reason)
    }

    /**
     * Stores the map and marks rankings dirty. Entries are rebuilt now only if a bridge exists,
     * otherwise on the next connect that has one.
     */
    override fun onNotificationRankingUpdate(rankingMap: NotificationListenerService.RankingMap?) {
        super.onNotificationRankingUpdate(rankingMap)
        rankingMap ?: return
        if (FeatureFlags.handleCallbacksDirectly) {
            this.rankingMap = rankingMap
            rankingChanged = true
            if (listenerBridge != null) {
                refreshRankedEntries()
            }
        } else {
            mainHandler.post(ListenerUpdateTask(this, rankingMap, 12))
        }
    }

    /**
     * A notification is added only if the stored map has a ranking for its key and the listener is
     * connected; a map passed in replaces the stored one even when the notification is then
     * dropped.
     */
    fun addNotification(notification: StatusBarNotification, rankingMap: NotificationListenerService.RankingMap?) {
        rankingMap?.let { this.rankingMap = it }
        val currentRankingMap = this.rankingMap
        // The shared Ranking instance is filled in place by getRanking, so it must be copied into
        // a NotificationGroup before the next lookup overwrites it.
        val ranking = this.ranking
        if (currentRankingMap == null || !currentRankingMap.getRanking(notification.key, ranking)) return
        val snapshot = NotificationGroup(notification, ranking)
        val entry = NotificationItem(applicationContext, notification, snapshot, false, 24)
        if (connected) addEntry(entry)
    }

    /**
     * In direct mode a removal needs a connected listener and a matching entry, otherwise nothing
     * happens; in the posted path the reason travels with the task.
     */
    fun removeNotification(notification: StatusBarNotification?, integer: Int?) {
        notification ?: return
        if (FeatureFlags.handleCallbacksDirectly) {
            if (connected) {
                findEntry(this, notification)?.let { cancelEntry(it, integer) }
            }
        } else {
            mainHandler.post(NotificationEventTask(this, notification, integer, 8, 0))
        }
    }

    /**
     * If the batcher accepts the entry, it never reaches groups or the media helper; otherwise
     * both get it, the helper with the flag true.
     */
    fun addEntry(entry: NotificationItem) {
        if (!supported) return
        if (summaryBatcher?.batchNotification(entry) == true) return
        groups.addEntry(entry)
        mediaSessionHelper.addEntry(entry, true)
    }

    /**
     * Records the reason if one is given, then removes the entry from its group, and finally
     * passes it to the media helper with the flag false.
     */
    fun cancelEntry(entry: NotificationItem, reason: Int?) {
        if (!supported) return
        // For example, reason 4 or 14 is stored as 0, while 8 stays 8.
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
        // A missing group, or an entry that is already gone, means no dots update is sent.
        groups.groupsByKey[entry.userKey]?.let { group ->
            if (group.remove(entry)) {
                groups.controller?.onDotsUpdated(entry.userKey, group, true)
            }
        }
        mediaSessionHelper.addEntry(entry, false)
    }

    /**
     * For each entry whose key is in the map, a fresh ranking snapshot is compared with the
     * entry's current group. Equal snapshots are skipped and changed ones become new items.
     * Entries missing from the map keep their old snapshot.
     */
    fun refreshRankedEntries() {
        if (!rankingChanged || !supported) return
        val rankingMap = this.rankingMap ?: return
        val updatedEntries = ArrayList<NotificationItem>()
        groups.groupsByKey.values.forEach { group ->
            group.items.forEach { entry ->
                val key = entry.getKey()
                val ranking = this.ranking
                if (rankingMap.getRanking(key, ranking)) {
                    val snapshot = NotificationGroup(entry.statusBarNotification, ranking)
                    // return@forEach skips just this entry, like continue.
                    if (entry.group == snapshot) return@forEach
                    updatedEntries.add(NotificationItem(entry, snapshot, null, 12))
                }
            }
        }
        // New items are added only after the walk, because addEntry changes groups and must not do
        // so while its values are being iterated.
        updatedEntries.forEach { addEntry(it) }
        // Reached only when a map existed; an early return above leaves the refresh pending.
        rankingChanged = false
    }

    override fun onItemsChanged(changed: Set<*>, added: Set<*>, removed: Set<*>) {
    }

    /**
     * Batching is re-evaluated, with logging, only when the changed feed is the batching feed and
     * playingChanged is false; updates to any other feed are ignored.
     */
    override fun update(state: Feed, removed: List<*>, added: List<*>, removedGroups: Collection<*>, updatedGroups: Collection<*>, isOnline: Boolean, playingChanged: Boolean) {
        // A silent change of the batching feed alone does not re-evaluate batching.
        if (state == mediaSessionState && !playingChanged) this.updateBatching(true)
    }

    /**
     * A null list is treated as no active sessions.
     */
    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        if (FeatureFlags.handleCallbacksDirectly) {
            mediaSessionHelper.onSummaryChanged(controllers ?: emptyList())
        } else {
            mainHandler.post(ListenerUpdateTask(this, controllers, 11))
        }
    }

    /**
     * Returns the summary of the entry's group only if the entry is the sole non-summary item with
     * that group key in its batch, and the first summary found wins. Example: a batch of summary S
     * and entry E sharing a key gives S, and adding a sibling F with the same key gives null. A
     * batch of one item gives null.
     */
    fun findGroupSummary(entry: NotificationItem): NotificationItem? {
        val key = entry.userKey
        val group = groups.getBatch(key) ?: return null
        val items = group.items
        if (items.size == 1) return null
        var summary: NotificationItem? = null
        for (item in items) {
            if (entry.getGroupKey() == item.getGroupKey()) {
                if (item.isGroupSummary) {
                    if (summary == null) summary = item
                } else if (entry != item) {
                    return null
                }
            }
        }
        return summary
    }

    /**
     * Only the first reason and its time are kept, so later calls never overwrite them; the
     * removal record task is still launched on every call.
     */
    fun setCancelReason(entry: NotificationItem, reason: Int) {
        if (entry.dismissReason == null) {
            entry.dismissReason = reason
            entry.dismissTime = System.currentTimeMillis()
        }
        (coroutineScope.value as CoroutineScope).launch(block = RemovalRecordTask(entry, this, null))
    }

    /**
     * Copies the items before suspending so the background task sees a stable list. Because groups
     * can change while it runs, the batch is read again afterwards, and each returned entry that
     * is still present is re-added to groups and the media helper.
     */
    suspend fun cancelGroupNotifications(key: PackageKey) {
        val group = groups.getBatch(key) ?: return
        val pending = ArrayList(group.items ?: return)
        val cancellable = withContext(AppDispatchers.background, CancellableEntriesTask(pending, null))
        if (cancellable.isEmpty()) return
        // If the batch vanished during the background step, nothing is re-added.
        val currentGroup = groups.getBatch(key) ?: return
        val currentEntries = currentGroup.items ?: return
        if (!supported) return
        cancellable.forEach { entry ->
            if (currentEntries.contains(entry)) {
                groups.addEntry(entry)
                mediaSessionHelper.addEntry(entry, true)
            }
        }
    }

    /**
     * Batching runs only if the feature is supported, the enable preference is on, and
     * allow_notification_summary is anything but Boolean.FALSE (a missing value allows it). The
     * notification permission must also be granted where required, and either silent batching is
     * on or the batching feed has items. start is handed to a new batcher and decides whether
     * enable or disable events are logged.
     */
    fun updateBatching(start: Boolean) {
        if (!FeatureFlags.supportsNotificationBatching) return
        var canStart = preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false) &&
                (remoteConfigLazy.value as PreferenceStoreImpl).getValue("allow_notification_summary") != java.lang.Boolean.FALSE
        if (canStart && FeatureFlags.requiresNotificationPermission) {
            canStart = (permissionHelper as PermissionChecker).isPermissionGranted("android.permission.POST_NOTIFICATIONS")
        }
        if (canStart) {
            val silentEnabled = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false)
            val usageAccess = mediaSessionState.hasItems()
            // Batching additionally needs either silent batching turned on or an app in the batching feed.
            canStart = silentEnabled || usageAccess
        }
        if (canStart) {
            // An existing batcher is kept as is, so repeated calls that still allow batching
            // change nothing.
            if (summaryBatcher == null) {
                val settings = settingsLazy.value as BatchingSettings
                summaryBatcher = DeferredSource(
                        this,
                        start,
                        settings.preferences,
                        settings.scope,
                        settings.host,
                        settings.keyProvider,
                        settings.timeFormatter,
                        settings.listeners,
                        settings.eventBus,
                        settings.repository,
                        settings.context,
                        settings.options
                )
                if (start) {
                    CursorUtil.logEvent(proStoreLazy.value as ProStore, "notification_summary_enabled")
                }
            }
        } else {
            // After stop(true) the batcher is dropped, so the next call that allows batching
            // builds a fresh DeferredSource.
            summaryBatcher?.let {
                it.stop(true)
                if (start) {
                    CursorUtil.logEvent(proStoreLazy.value as ProStore, "notification_summary_disabled")
                }
                summaryBatcher = null
            }
        }
    }

    /**
     * Only the two batching keys trigger a re-evaluation; other keys and a null key are ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS" -> {
                updateBatching(true)
            }
        }
    }

    /**
     * Only results for POST_NOTIFICATIONS, and only where that permission is required, re-evaluate
     * batching, without logging.
     */
    override fun onPermissionResult(activity: Activity, permission: String, isGranted: Boolean) {
        if (!FeatureFlags.requiresNotificationPermission) return
        if (permission == "android.permission.POST_NOTIFICATIONS") {
            this.updateBatching(false)
        }
    }

    override fun getKoin() = ServiceLocator.koin()

    // the "debugmedia" secret command: the media session tracker's state (active sessions, the
    // active controller and its playback state, the media notifications it holds)
    fun getMediaDebugInfo(): Any? {
        val state = mediaSessionHelper
        val sb = StringBuilder()
        sb.append("sessions: ").append(state.activeSessions.joinToString { it.packageName }).append('\n')
        val active = state.activeController
        // With no active controller, this line reads "active: null null".
        sb.append("active: ").append(active?.packageName).append(' ').append(active?.playbackState).append('\n')
        sb.append("notifications: ").append(state.notifications.keys.joinToString())
        return sb.toString()
    }
}
