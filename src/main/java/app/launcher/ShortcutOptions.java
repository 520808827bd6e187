/*
 * Connects the launcher to the Sesame shortcut service and decides whether that integration should
 * be live. The decision uses the callback's enabled flag, the subscription and a permission-seen
 * preference. It starts or disconnects SesameFrontend only when that decision changes, and it
 * tracks the live link through onConnect and onDisconnect. It also answers two launcher prompts
 * and builds their cards. It wraps each SesameShortcut in a ShortcutItem kept in an LRU cache,
 * which is cleared when certain preferences change. The constructor registers the object with the
 * subscription model, the request callback and shared preferences, so entitlement and preference
 * changes reach it without further setup.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class ShortcutOptions implements SesameInitOnComplete, EntitlementListener, ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction>, SharedPreferences.OnSharedPreferenceChangeListener, ActionConstants, ShortcutSource {
    public static final Companion Companion = new Companion();
    public final EventBus eventBus;
    public final LoadCallbacks settingsStore;
    public final IntegrationRegistry integrationRegistry;
    public final Database database;
    public final AppMapHolder permissionHelper;
    public final Context context;
    public final ProBadgeTracker launcherModel;
    public final KeyHandler appRepository;
    public final SharedPreferences preferences;
    public final ShortcutFactory shortcutFactory;
    /**
     * Source of ids for new ShortcutItems; incrementAndGet makes the first id 1 and never hands
     * out the same id twice.
     */
    public final AtomicInteger idCounter;
    /**
     * Lazily created LRU cache from shortcut id to its ShortcutItem; it is emptied when the system
     * state or adaptive icon shape preference changes.
     */
    public final LazyProvider shortcutCache;
    public final MutableSharedFlow updateFlow;
    public final SharedFlow updateProducer;
    public final SesameCallback sesameCallback;
    /**
     * Set by the Sesame init callbacks onConnect and onDisconnect; isConnected also requires
     * integrationActive and a subscription.
     */
    public boolean connected;
    /**
     * Last decision made by updateConnection, which compares against it so that SesameFrontend
     * init or disconnect runs only when the decision flips.
     */
    public boolean integrationActive;

    public ShortcutOptions(ShortcutRequest callback, EventBus eventBus, LoadCallbacks settingsStore, IntegrationRegistry integrationRegistry, Database database, AppMapHolder permissionHelper, Context context, ProBadgeTracker launcherModel, KeyHandler appRepository, SharedPreferences preferences, ShortcutFactory shortcutFactory) {
        this.eventBus = eventBus;
        this.settingsStore = settingsStore;
        this.integrationRegistry = integrationRegistry;
        this.database = database;
        this.permissionHelper = permissionHelper;
        this.context = context;
        this.launcherModel = launcherModel;
        this.appRepository = appRepository;
        this.preferences = preferences;
        this.shortcutFactory = shortcutFactory;
        this.idCounter = new AtomicInteger(0);
        this.shortcutCache = new LazyProvider(CacheFactory.INSTANCE);
        // With replay 0, one extra buffer slot and DROP_OLDEST, emitting never suspends and a new
        // subscriber gets no past value; when collectors lag, only the newest pending update is
        // kept.
        this.updateFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.updateProducer = FlowKt.asSharedFlow(this.updateFlow);
        this.sesameCallback = new SesameCallback(this);
        launcherModel.listeners.add(this);
        callback.register(this.sesameCallback);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Only writes the flag; the connection changes the next time updateConnection runs, because
     * the preference listener reacts only to other keys.
     */
    public final void setPermissionSeen(boolean value) {
        CommonUtils.putBoolean(this.preferences, "dralalio.launcher.key.SESAME_PERMISSION_SEEN", value);
    }

    @Override
    public final boolean canHandle(LauncherPrompt promptType) {
        // The ordinal 13 prompt needs the integration enabled, the permission not yet seen and an
        // active subscription. The ordinal 12 prompt needs it enabled, the promotion not dismissed
        // and no subscription, so at most one of the two applies at a time. Any other prompt
        // throws SwitchCaseException.
        int ordinal = promptType.ordinal();
        if (ordinal == 13) {
            if (this.sesameCallback.enabled && !this.preferences.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false) && this.launcherModel.hasSubscription()) {
                return true;
            }
            return false;
        } else if (ordinal == 12) {
            return this.sesameCallback.enabled && !this.preferences.getBoolean("dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false) && !this.launcherModel.hasSubscription();
        } else {
            throw new SwitchCaseException(promptType);
        }
    }

    @Override
    public final ResolvedAction resolveAction(LauncherPrompt promptType, OnboardingCallbacks actionManager) {
        int titleRes;
        // Picks the card title from the same two ordinals canHandle accepts: 13 gets the enable
        // text and 12 the promotion title. The card shows the Sesame icon and a more button
        // handled by an OnboardingViewLambda bound to this object.
        int ordinal = promptType.ordinal();
        if (ordinal == 13) {
            titleRes = R.string.sesame_integration_enable;
        } else if (ordinal != 12) {
            throw new SwitchCaseException(promptType);
        } else {
            titleRes = R.string.sesame_pro_promotion_title;
        }
        return CardBuilder.build((CardBuilder) actionManager.builder, actionManager, titleRes, null, R.string.button_more, null, R.drawable.ic_sesame_24dp, 0, new OnboardingViewLambda(24, this), 212);
    }

    public final boolean isEnabled() {
        // True only when updateConnection has activated the integration, the user is subscribed
        // and SesameFrontend reports the integration on; unlike isConnected, it ignores the
        // connect callbacks.
        return this.integrationActive && this.launcherModel.hasSubscription() && SesameFrontend.getIntegrationState(this.context);
    }

    // Returns a cached item for the shortcut, creating and caching a new one when missing
    public final ShortcutItem getShortcutItem(SesameShortcut shortcut) {
        String id = shortcut.id;
        // A shortcut without an id is neither wrapped nor cached, so the caller gets null.
        if (id == null) {
            return null;
        }
        LazyProvider cache = this.shortcutCache;
        ShortcutItem cached = (ShortcutItem) ((LruCache) cache.getValue()).get(id);
        if (cached != null) {
            return cached;
        }
        // On a miss, a new item with the next id is built from the factory's icon loader and app
        // launcher and stored under the shortcut id. Later lookups of that id return this same
        // instance until it is evicted.
        int itemId = this.idCounter.incrementAndGet();
        ShortcutFactory factory = this.shortcutFactory;
        ShortcutItem item = new ShortcutItem(shortcut, itemId, this, factory.iconLoader, factory.appLauncher);
        ((LruCache) cache.getValue()).put(shortcut.id, item);
        return item;
    }

    @Override
    public final void onEntitlementChanged(Entitlement entitlement) {
        // A subscription change can flip both prompt conditions, so both prompt kinds are posted
        // before the connection decision is recomputed.
        requestPermissionPrompt();
        this.eventBus.post(LauncherPrompt.SESAME_PRO_PROMOTION, this);
        updateConnection();
    }

    @Override
    public final void onConnect() {
        TraceLog.logger.debug("onConnect");
        this.connected = true;
    }

    @Override
    public final void onDisconnect() {
        TraceLog.logger.debug("onDisconnect");
        this.connected = false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Cached items were built under the old system state or icon shape; evicting them all
        // makes the next lookup build fresh items with new ids.
        if (StringUtils.areEqual(key, "dralalio.launcher.key.SYSTEM_STATE") || StringUtils.areEqual(key, "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")) {
            ((LruCache) this.shortcutCache.getValue()).evictAll();
        }
    }

    public final void close(boolean interactive, WeakReference reference) {
        // The enabled and subscription states are read now and handed to the task as plain
        // booleans, together with the interactive flag and the weak reference; TaskLauncher then
        // runs the task on the integration registry.
        boolean enabled = isEnabled();
        Context context = this.context;
        boolean subscribed = this.launcherModel.hasSubscription();
        IntegrationTask task = new IntegrationTask(context, this, subscribed, enabled, interactive, reference);
        TaskLauncher.launch(this.integrationRegistry, task);
    }

    public final boolean isConnected() {
        return this.integrationActive && this.connected && this.launcherModel.hasSubscription();
    }

    public final void requestPermissionPrompt() {
        this.eventBus.post(LauncherPrompt.SESAME_PERMISSION_PROMPT, this);
    }

    public final void updateConnection() {
        // Activation needs the callback enabled, a subscription and the permission already seen.
        // For example, a subscriber who has not seen the permission prompt stays inactive even
        // with the callback enabled.
        boolean activate = this.sesameCallback.enabled && this.launcherModel.hasSubscription() && this.preferences.getBoolean("dralalio.launcher.key.SESAME_PERMISSION_SEEN", false);
        if (activate != this.integrationActive) {
            this.integrationActive = activate;
            Context context = this.context;
            if (activate) {
                // Passes this object to init as its SesameInitOnComplete listener, the interface
                // through which onConnect and onDisconnect are delivered.
                SesameFrontend.init(context, this);
            } else {
                SesameFrontend.disconnect(context);
            }
        }
    }

    /**
     * Created once, under the monitor taken by the synchronized getItemHolder.
     */
    private ItemHolderImpl itemHolder;

    @Override
    public final boolean isSesameEnabled() {
        return isEnabled();
    }

    /** The holder of the launcher's own user, made on first use from the context. */
    @Override
    public final synchronized ItemHolder getItemHolder() {
        if (this.itemHolder == null) {
            this.itemHolder = new ItemHolderImpl(this.context);
        }
        return this.itemHolder;
    }
}
