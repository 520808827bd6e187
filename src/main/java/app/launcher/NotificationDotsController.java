/*
 * Keeps launcher notification dots in step with a notification listener service and with a
 * preference that turns dots on or off. Dot events from the service go out to the registered
 * DotsListeners, and per-package lookups are answered from the service's groups map. The
 * constructor, a preference change and an activity result each run the same check. When dots are
 * on, access is granted and no listener is connected, that check launches ListenerRebindAction on
 * the given coroutine scope. On connect, the service gets this controller as its bridge, group
 * controller and media-session controller; on disconnect all three are cleared.
 */
package app.launcher;

import launcher.PackageInfoBase;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class NotificationDotsController implements ListenerBridge,
        SharedPreferences.OnSharedPreferenceChangeListener, ListenerCallbacks, Tagged {
    public final Context appContext;
    public final SharedPreferences preferences;
    public final CoroutineScope eventDispatcher;
    /**
     * Holds DotsListener instances without a type parameter; onDotsChanged and notifyAllDots
     * iterate it directly, while onDotsUpdated iterates a copy.
     */
    public final ArrayList dotsListeners;
    public boolean dotsEnabled;
    /**
     * Holds the last result of shouldRebindListener, so it is false only when that check also
     * launched a rebind.
     */
    public boolean listenerMissing;
    /**
     * May be null; the preference handler only dispatches statuses when it is set.
     */
    public DotsBinding dotsBinding;
    public static final DotsCompanion Companion = new DotsCompanion();

    public NotificationDotsController(
            Context context,
            SharedPreferences preferences,
            AppRepository appRepository,
            CoroutineScope eventDispatcher) {
        super();
        this.appContext = context;
        this.preferences = preferences;
        this.eventDispatcher = eventDispatcher;
        this.dotsListeners = new ArrayList();
        // Dots count as off while the preference has never been written.
        this.dotsEnabled = preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false);
        ((ActivityNavigator) appRepository).startActivityForResult.register(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean needsRebind = shouldRebindListener();
        this.listenerMissing = needsRebind;
        if (!needsRebind) {
            // Dots are on and access is granted, but the listener is not connected yet.
            CoroutineUtils.launch(eventDispatcher, null, new ListenerRebindAction(this, null), 3);
        }
    }

    @Override
    public final void onListenerConnected() {
        // A static field, so the service reaches this controller without holding its own
        // reference; onListenerDisconnected sets it back to null.
        NotificationListener.listenerBridge = this;
        NotificationListener listener = NotificationListenerRef.getListener();
        if (listener != null) {
            listener.groups.setController(this);
            ListenerState sessionHelper = listener.getMediaSessionHelper();
            sessionHelper.controller = this;
            // An event stored by the helper is replayed to the dots listeners once, and the flag
            // is cleared afterwards so a later reconnect does not replay it again.
            if (sessionHelper.pendingRebind) {
                this.onDotsChanged(sessionHelper.pendingEvent);
                sessionHelper.pendingRebind = false;
            }
            // Called last, once both the groups map and the media-session helper point at this
            // controller.
            listener.refreshRankedEntries();
        }
    }

    @Override
    public final void onListenerDisconnected() {
        NotificationListener.listenerBridge = null;
        NotificationListener listener = NotificationListenerRef.getListener();
        if (listener != null) {
            listener.groups.setController(null);
            listener.getMediaSessionHelper().controller = null;
        }
    }

    @Override
    public final void onDotsChanged(DotsChangeEvent event) {
        // Iterates the live list, so a listener that adds or removes itself during this callback
        // makes the iterator throw ConcurrentModificationException.
        Iterator it = this.dotsListeners.iterator();
        while (it.hasNext()) {
            ((DotsListener) it.next()).onDotsChanged(event);
        }
    }

    @Override
    public final void onDotsUpdated(PackageKey key, NotificationBatch batch, boolean immediate) {
        // Over a copy: a popup whose last notification went leaves the list while it is told.
        Iterator it = new ArrayList(this.dotsListeners).iterator();
        while (it.hasNext()) {
            ((DotsListener) it.next()).onDotsUpdated(key, batch, immediate);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Every other preference key is ignored.
        if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.NOTIFICATION_DOTS")) {
            this.dotsEnabled = this.preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false);
            DotsBinding binding = this.dotsBinding;
            if (binding != null) {
                EventDispatcher dispatcher = binding.dispatcher;
                // The three statuses are re-dispatched in this fixed order through the binding's
                // own dispatcher whenever the dots flag changes.
                dispatcher.dispatch(NotificationStatus.NOTIFICATION_NO_PERMISSION, binding);
                dispatcher.dispatch(NotificationStatus.NOTIFICATION_ENABLE_DOTS, binding);
                dispatcher.dispatch(NotificationStatus.NOTIFICATION_LISTENER_BROKEN, binding);
            }
            boolean needsRebind = shouldRebindListener();
            this.listenerMissing = needsRebind;
            if (!needsRebind) {
                CoroutineUtils.launch(this.eventDispatcher, null, new ListenerRebindAction(this, null), 3);
            }
            // Every listener then gets every current batch, so dots redraw at once. This loop
            // passes batches even when dots were just turned off, unlike getDotsForKey.
            NotificationListener listener = NotificationListenerRef.getListener();
            NotificationBatchMap batches = listener != null ? listener.groups : null;
            if (batches != null) {
                notifyAllDots(batches);
            }
        }
    }

    /**
     * Each (PackageKey, NotificationBatch) entry goes to every listener with immediate set to
     * true, so 3 packages and 2 listeners give 6 calls. The listener list is iterated live here
     * too.
     */
    public final void notifyAllDots(NotificationBatchMap batchMap) {
        Iterator it = batchMap.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Iterator listenerIt = this.dotsListeners.iterator();
            while (listenerIt.hasNext()) {
                ((DotsListener) listenerIt.next()).onDotsUpdated(
                        (PackageKey) entry.getKey(),
                        (NotificationBatch) entry.getValue(),
                        true);
            }
        }
    }

    /**
     * Returns true when a listener is already connected, dots are off, or access is missing from
     * secure settings. It is false only when all three fail (dots on, access granted, no
     * listener), which is the case where callers launch ListenerRebindAction. The connected check
     * comes first, so the settings lookup is skipped once a listener exists.
     */
    public final boolean shouldRebindListener() {
        return NotificationListenerRef.getListener() != null
                || !this.dotsEnabled
                || !isNotificationListenerEnabled();
    }

    /**
     * Needs either a connected listener or granted access; isDotsActive below needs both.
     */
    public final boolean hasDotsSupport() {
        return NotificationListenerRef.getListener() != null || isNotificationListenerEnabled();
    }

    public final boolean isDotsActive() {
        return NotificationListenerRef.getListener() != null && isNotificationListenerEnabled();
    }

    public final boolean isNotificationListenerEnabled() {
        Context context = this.appContext;
        String enabled = Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_notification_listeners");
        // An absent setting counts as access not granted.
        if (enabled == null) {
            return false;
        }
        ComponentName component = new ComponentName(context, NotificationListener.class);
        // The setting lists flattened component names. Testing both the full form
        // (package/full.ClassName) and the short form (package/.ClassName, used when the class
        // lies in the package) accepts either spelling. Both are case-sensitive substring tests.
        return StringsKt.contains(enabled, component.flattenToString(), false)
                || StringsKt.contains(enabled, component.flattenToShortString(), false);
    }

    public final NotificationItem findDotsInfo(PackageInfoBase item) {
        // Only an app item (IconPackInfo) can carry dots; any other item returns null.
        if (!(item instanceof IconPackInfo)) {
            return null;
        }
        NotificationBatch batch = getDotsForKey(item.getUser());
        if (batch != null) {
            NotificationItem current = batch.current;
            // Only a current item with sortRank above 1 counts: rank 2 returns the item, while
            // rank 1 gives null, as does a missing batch or current item.
            if (current != null && current.sortRank > 1) {
                return current;
            }
        }
        return null;
    }

    public final NotificationBatch getDotsForKey(PackageKey key) {
        // With dots off, every lookup reports no batch, even if the listener still holds one.
        if (!this.dotsEnabled) {
            return null;
        }
        NotificationListener listener = NotificationListenerRef.getListener();
        NotificationBatchMap batches = null;
        if (listener != null) {
            batches = listener.groups;
        }
        return batches != null ? batches.getBatch(key) : null;
    }

    /** Opens the system notification settings from the app context (the dots dialog's positive button). */
    public final NotificationSettingsOpener getSettingsOpener() {
        return new NotificationSettingsOpener(this.appContext);
    }

    /** The registry's Analytics the dots dialog logs its answer to. */
    public final Analytics getAnalytics() {
        // Resolved from the root scope on every call; nothing is cached here.
        return (Analytics) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(Analytics.class), null);
    }

    /** An activity returned (ActivityResultListeners): access may have been granted meanwhile, so the rebind check of the constructor runs again. */
    public final void onActivityResult() {
        boolean needsRebind = shouldRebindListener();
        this.listenerMissing = needsRebind;
        if (!needsRebind) {
            CoroutineUtils.launch(this.eventDispatcher, null, new ListenerRebindAction(this, null), 3);
        }
    }
}
