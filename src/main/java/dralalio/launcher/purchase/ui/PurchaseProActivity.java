/*
 * Hosts the screen for buying the pro upgrade and turns each billing state into the banner holder
 * that shows it. onCreate builds a PurchaseController from the resolved PurchaseComponent and
 * registers this activity as its state listener. onStart hooks the controller up to its services
 * and starts refresh, product-load and purchase-sync jobs, and onStop unhooks it again. Each state
 * change that arrives while active is true launches a PurchaseStateJob, whose reference is kept so
 * awaitReady can suspend until it completes. access$createViewHolder maps the state's runtime type
 * to a holder, taking that holder's dependencies from lazy providers or resolving them directly.
 */
package dralalio.launcher.purchase.ui;

import kotlin.Unit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.launcher.AccountHolder;
import app.launcher.AccountItem;
import app.launcher.ActionBarHost;
import app.launcher.ActionItemViewHolder;
import app.launcher.ActivityCompanion;
import app.launcher.ActivityViewHost;
import app.launcher.ProStore;
import app.launcher.CannotLoadPurchaseDetails;
import app.launcher.ClassKey;
import app.launcher.CollectionUtils;
import app.launcher.ComponentRegistry;
import app.launcher.ContentHolder;
import app.launcher.ContentItem;
import app.launcher.ContextAnchor;
import kotlin.coroutines.Continuation;
import app.launcher.ContinuationUtils;
import app.launcher.BillingState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.launcher.CoroutineUtils;
import app.launcher.Defaults;
import app.launcher.NetworkKt;
import app.launcher.DialogContext;
import app.launcher.DimenUtils;
import app.launcher.EmptyCallback;
import app.launcher.ErrorHolder;
import app.launcher.ErrorStateView;
import app.launcher.FeatureFlags;
import app.launcher.HiddenItem;
import app.launcher.IconConfigHolder;
import app.launcher.IconPackItem;
import app.launcher.IconPackPicker;
import app.launcher.ItemConfig;
import app.launcher.PurchaseDetails;
import kotlinx.coroutines.Job;
import app.launcher.LazyHelper;
import app.launcher.LazyInitializer;
import app.launcher.ListenerUtils;
import app.launcher.LoadProductsTask;
import app.launcher.LocationCache;
import app.launcher.LockScreenDefaults;
import app.launcher.MainDispatcher;
import app.launcher.ModelHolder;
import app.launcher.NoNetworkError;
import app.launcher.NoopItem;
import app.launcher.NotReadyOffers;
import app.launcher.OffersHolder;
import app.launcher.OffersHolder2;
import app.launcher.OffersSection;
import app.launcher.PairHolder2;
import app.launcher.PriceItemViewHolder;
import app.launcher.ProItem;
import app.launcher.ProRefreshJob;
import app.launcher.ProScope;
import app.launcher.ProStateHolder;
import app.launcher.ProductHolder;
import app.launcher.ProductStore;
import app.launcher.ProgressHolder;
import app.launcher.ProgressItem;
import app.launcher.PurchaseComponent;
import app.launcher.PurchaseController;
import app.launcher.PurchaseErrorState;
import app.launcher.PurchaseFailedViewHolder;
import app.launcher.PurchaseHost;
import app.launcher.PurchaseProContent;
import app.launcher.PurchaseItemViewHolder;
import app.launcher.PurchaseProBanner;
import app.launcher.PurchaseProDelayTask;
import app.launcher.PurchaseRepository;
import app.launcher.PurchaseRetryViewHolder;
import app.launcher.PurchaseService;
import app.launcher.PurchaseStateJob;
import app.launcher.PurchaseStateListener;
import app.launcher.BooleanValue;
import app.launcher.ReadyOffersHolder;
import app.launcher.ResultHost;
import app.launcher.RetryHolder;
import app.launcher.RetryItem;
import app.launcher.PurchaseTransition;
import app.launcher.SessionManager;
import app.launcher.SharedInstance;
import app.launcher.StatusItemViewHolder;
import app.launcher.SubscriptionHolder;
import app.launcher.SubscriptionItem;
import app.launcher.SyncPurchasesTask;
import app.launcher.TextAnimation;
import app.launcher.TextItemViewHolder;
import app.launcher.TextBannerHolder;
import app.launcher.ToggleItem;
import app.launcher.TraceLog;
import app.launcher.UserPrefs;
import app.launcher.ValueHolder;
import app.launcher.ValueProvider;
import app.launcher.ViewModelHolder;
import app.launcher.ViewSubOnlyYearly;

import dralalio.launcher.R;
import dralalio.launcher.ui.ImmersiveActivity;

import launcher.LookState;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

public final class PurchaseProActivity extends ImmersiveActivity implements PurchaseHost, PurchaseStateListener {
    public static final ActivityCompanion Companion = new ActivityCompanion();
    /**
     * Assigned in onCreate and read through getController, so it is null until onCreate has run.
     */
    public PurchaseController controller;
    public ViewGroup rootView;
    public ActivityViewHost activityHost;
    /**
     * Only the most recent state job: each state change overwrites this reference without
     * cancelling the earlier job, and awaitReady joins only the one held here.
     */
    public Job purchaseJob;
    /**
     * Gates onPurchaseStateChanged: while false, state changes are logged but launch no job.
     */
    public boolean active;
    /**
     * Banner currently in use; onStart restarts its unfinished title animation and onStop cancels
     * and clears it.
     */
    public PurchaseProBanner banner;
    public View opaqueBackground;
    /**
     * Each lazy provider in this group is read only in access$createViewHolder, by the branch for
     * a single state type, so its holder is obtained the first time that state needs a screen.
     */
    public final ValueProvider accountProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 16));
    public final ValueProvider viewModelProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 17));
    public final ValueProvider offersProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 18));
    public final ValueProvider offers2Provider = LazyHelper.lazy(1,
            new LazyInitializer(this, 19));
    public final ValueProvider subscriptionProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 20));
    public final ValueProvider contentProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 21));
    public final ValueProvider errorProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 22));
    public final ValueProvider proStateProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 23));
    public final ValueProvider modelProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 24));
    public final ValueProvider productProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 12));
    public final ValueProvider retryProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 13));
    public final ValueProvider progressProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 14));
    public final ValueProvider readyOffersProvider = LazyHelper.lazy(1,
            new LazyInitializer(this, 15));
    /**
     * Starts as EmptyCallback, the state that access$createViewHolder maps to no holder.
     */
    public BillingState purchaseState = EmptyCallback.INSTANCE;
    public PurchaseTransition transition = PurchaseTransition.NONE;
    public final BooleanValue stateFlag;
    public final ActionBarHost actionBarHost;
    public final ResultHost resultHost;

    public PurchaseProActivity() {
        NetworkKt defaults = Defaults.DEFAULT;
        stateFlag = new BooleanValue(false);
        // Both hosts are resolved through ContinuationUtils.of(this) in the constructor, so they
        // exist before onCreate runs.
        actionBarHost = (ActionBarHost) ContinuationUtils.of(this)
                .resolve(null,
                ClassKey.of(ActionBarHost.class), null);
        resultHost = (ResultHost) ContinuationUtils.of(this)
                .resolve(null,
                ClassKey.of(ResultHost.class), null);
    }

    // Builds the screen holder matching the given purchase state; returns null for states without a screen.
    public static final PurchaseProBanner access$createViewHolder(PurchaseProActivity activity,
            BillingState state) {
        // An empty state skips every branch and leaves holder null.
        boolean isEmpty = state instanceof EmptyCallback;
        PurchaseProBanner holder = null;
        if (!isEmpty) {
            if (state instanceof ViewSubOnlyYearly) {
                ViewModelHolder value = (ViewModelHolder) activity.viewModelProvider.getValue();
                PurchaseDetails model = (PurchaseDetails) state;
                PurchaseRepository repo = value.repository;
                holder = new TextBannerHolder(activity, model, repo, 0);
            } else if (state instanceof OffersSection) {
                OffersHolder value = (OffersHolder) activity.offersProvider.getValue();
                PurchaseDetails model = (PurchaseDetails) state;
                PurchaseRepository repo = value.repository;
                holder = new ActionItemViewHolder(activity, model, repo, 1);
            } else if (state instanceof ProItem) {
                OffersHolder2 value = (OffersHolder2) activity.offers2Provider.getValue();
                PurchaseDetails model = (PurchaseDetails) state;
                PurchaseRepository repo = value.repository;
                holder = new ActionItemViewHolder(activity, model, repo, 0);
            } else if (state instanceof SubscriptionItem) {
                SubscriptionHolder value = (SubscriptionHolder) activity.subscriptionProvider.getValue();
                PurchaseDetails model = (PurchaseDetails) state;
                PurchaseRepository repo = value.repository;
                holder = new TextBannerHolder(activity, model, repo, 1);
            } else if (state instanceof ContentItem) {
                ContentHolder value = (ContentHolder) activity.contentProvider.getValue();
                PurchaseDetails model = (PurchaseDetails) state;
                PurchaseRepository repo = value.repository;
                holder = new PriceItemViewHolder(activity, model, repo);
            } else if (!(state instanceof HiddenItem)) {
                if (state instanceof ToggleItem) {
                    if (((ToggleItem) state).value) {
                        ProScope scope = ((ProStateHolder) activity.proStateProvider.getValue()).scope;
                        holder = new PurchaseItemViewHolder(activity, scope, 2);
                    } else {
                        ErrorHolder value = (ErrorHolder) activity.errorProvider.getValue();
                        ProScope scope = value.scope;
                        LocationCache cache = value.cache;
                        holder = new NoNetworkError(activity, scope, cache);
                    }
                } else if (state instanceof ProgressItem) {
                    ProScope scope = ((ModelHolder) activity.modelProvider.getValue()).scope;
                    holder = new StatusItemViewHolder(activity, scope);
                } else if (state instanceof MainDispatcher) {
                    // This branch, and the IconPackItem and SharedInstance branches, resolve their
                    // dependencies directly rather than through a lazy field, so the lookup runs
                    // on every call for that state.
                    PairHolder2 pair = (PairHolder2) ContinuationUtils.of(activity)
                            .resolve(null,
                            ClassKey.of(PairHolder2.class),
                            null);
                    ItemConfig config = pair.config;
                    ProScope scope = pair.scope;
                    holder = new PurchaseItemViewHolder(activity, scope, config);
                } else if (state instanceof AccountItem) {
                    AccountHolder value = (AccountHolder) activity.accountProvider.getValue();
                    AccountItem account = (AccountItem) state;
                    ProScope scope = value.scope;
                    UserPrefs prefs = value.prefs;
                    ProStore manager = value.manager;
                    LockScreenDefaults settings = value.settings;
                    holder = new PurchaseFailedViewHolder(activity, account, scope, prefs, manager, settings);
                } else if (state instanceof NotReadyOffers) {
                    ProductHolder value = (ProductHolder) activity.productProvider.getValue();
                    PurchaseDetails model = (PurchaseDetails) state;
                    PurchaseRepository repo = value.repository;
                    holder = new ErrorStateView(activity, model, repo, 0);
                } else if (!(state instanceof NoopItem)) {
                    if (state instanceof RetryItem) {
                        ProScope scope = ((RetryHolder) activity.retryProvider.getValue()).scope;
                        holder = new PurchaseItemViewHolder(activity, scope, 1);
                    } else if (state instanceof IconPackItem) {
                        IconConfigHolder config = (IconConfigHolder) ContinuationUtils.of(activity)
                                .resolve(null,
                                ClassKey.of(IconConfigHolder.class), null);
                        IconPackPicker picker = config.picker;
                        ProScope scope = config.scope;
                        holder = new NoNetworkError(activity, scope, picker);
                    } else if (state instanceof SharedInstance) {
                        // The ValueHolder is resolved first, and its own value provider is then
                        // read to obtain the scope.
                        ProScope scope = (ProScope) ((ValueHolder) ContinuationUtils.of(activity)
                                .resolve(null,
                                ClassKey.of(ValueHolder.class), null)).value.getValue();
                        holder = new PurchaseItemViewHolder(activity, scope, 3);
                    } else if (state instanceof PurchaseErrorState) {
                        ProgressHolder value = (ProgressHolder) activity.progressProvider.getValue();
                        PurchaseErrorState errorState = (PurchaseErrorState) state;
                        ProScope scope = value.scope;
                        ProStore consentManager = value.store;
                        LockScreenDefaults lockScreenDefaults = value.lock;
                        holder = new PurchaseRetryViewHolder(activity, errorState, scope, consentManager, lockScreenDefaults);
                    } else {
                        // Every other state type throws, so a new BillingState subtype needs its
                        // own branch above or it fails here.
                        if (!(state instanceof CannotLoadPurchaseDetails)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ReadyOffersHolder value = (ReadyOffersHolder) activity.readyOffersProvider.getValue();
                        PurchaseDetails model = (PurchaseDetails) state;
                        PurchaseRepository repo = value.repository;
                        holder = new ErrorStateView(activity, model, repo, 1);
                    }
                }
            }
        }
        // Null for EmptyCallback, HiddenItem and NoopItem, and otherwise the holder built for the
        // matched type.
        return holder;
    }

    @Override
    public final void onPurchaseStateChanged(BillingState state) {
        // The log comes before the active check, so ignored states still show up in the trace.
        TraceLog.INSTANCE.log("onPurchaseStateChanged: " + state);
        if (!active) {
            return;
        }
        // Each change launches a fresh PurchaseStateJob in this activity's lifecycle scope, and
        // the job is stored so that awaitReady can wait for it.
        purchaseJob = CoroutineUtils.launch(LazyHelper.lifecycleScope(this),
                null, new PurchaseStateJob(this, null), 3);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme is applied after super.onCreate but before setContentView, so the layout
        // inflates with it; the cast assumes the context wrapper factory is a LookState.
        setTheme(((LookState) getContextWrapperFactory()).getUseBlackAsDarkTheme()
                ? R.style.SettingsTheme_Black : R.style.SettingsTheme);
        setContentView(R.layout.purchase_activity_base);
        // rootView must be set here before getRootView is used, since that getter returns null
        // until then.
        rootView = (ViewGroup) findViewById(R.id.root_view);
        PurchaseComponent component = (PurchaseComponent) ContinuationUtils.of(this)
                .resolve(null,
                ClassKey.of(PurchaseComponent.class), null);
        // The controller receives this activity as its host along with every service field of the
        // resolved component.
        controller = new PurchaseController(this, component.billing, component.store,
                component.products, component.offers, component.subscriptions,
                component.license, component.sessions, component.connectivity,
                component.preferences, component.analytics, component.consent,
                component.accounts, component.promotions, component.trials,
                component.notifications, component.clock, component.dispatchers);
        // Registered here and removed only in onDestroy, so state changes keep arriving between
        // onStop and onStart; the active flag decides whether they are acted on.
        getController().stateListeners.add(this);
        opaqueBackground = findViewById(R.id.opaque_background_view);
        // The screen's content (benefits, learn-more buttons) under the state banners; it shows itself after its first layout.
        activityHost = new PurchaseProContent(this, false,
                (ContextAnchor) ContinuationUtils.of(this).resolve(null, ClassKey.of(ContextAnchor.class), null),
                (ProStore) ContinuationUtils.of(this).resolve(null, ClassKey.of(ProStore.class), null));
        // The content host is created once per activity and then follows onStart and onStop below.
        activityHost.launchCreate();
        // The delay task runs in the lifecycle scope, and its Job is not kept, so nothing here
        // cancels it before the lifecycle ends.
        CoroutineUtils.launch(LazyHelper.lifecycleScope(this), null,
                new PurchaseProDelayTask(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        // The listener is removed before super.onDestroy, so no later state change reaches this
        // activity.
        getController().stateListeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActivityViewHost activityHost = this.activityHost;
        // The null check covers a start before onCreate has assigned the host.
        if (activityHost != null) {
            activityHost.onStart();
        }
        PurchaseProBanner banner = this.banner;
        if (banner != null) {
            TextAnimation titleAnimation = banner.titleAnimation;
            // The animation restarts only when it exists, has not finished and a title view is
            // present; onStop sets titleAnimation to null, so after a stop this applies only to an
            // animation assigned since then.
            if (titleAnimation != null && !titleAnimation.finished) {
                TextView titleView = banner.titleView;
                if (titleView != null) {
                    banner.startTitleAnimation(titleView);
                }
            }
        }
        PurchaseController controller = getController();
        // ProRefreshJob runs in the controller's scope, not the activity's.
        CoroutineUtils.launch(controller.lifecycleScope, null, new ProRefreshJob(controller, null), 3);
        ArrayList list = ((PurchaseService) controller.purchaseService).listeners;
        // The contains check stops a repeated start from adding the controller twice to the
        // purchase service's listeners; the product store and session lists below are added to
        // unconditionally and lose the controller again in onStop.
        if (!list.contains(controller)) {
            list.add(controller);
        }
        ListenerUtils.register(controller.stateSource, controller);
        ((ProductStore) controller.productStore).listeners.add(controller);
        ((SessionManager) controller.sessionManager).observers.add(controller);
        // The refresh runs after every listener is attached, so updates it triggers reach the
        // controller.
        controller.refresh();
        ComponentRegistry registry = controller.registry;
        LifecycleCoroutineScopeImpl lifecycleScope = controller.lifecycleScope;
        // Products are loaded only while the controller has no registry; the list holds the in-app
        // items followed by the subscription items.
        if (registry == null) {
            Collection collection = controller.subscriptionSource.getAll();
            ArrayList products = CollectionUtils.plus(CollectionUtils.toList((Iterable) controller.inAppSource.getAll()),
                    collection);
            Job loadJob = controller.loadJob;
            if (loadJob != null) {
                // Cancelling the previous load keeps a load from an earlier start from running
                // alongside the new one.
                loadJob.cancel(null);
            }
            controller.loadJob = CoroutineUtils.launch(lifecycleScope, null,
                    new LoadProductsTask(controller, products, null), 3);
        }
        // The purchase sync restarts on every start, with any sync still running from before
        // cancelled first.
        Job syncJob = controller.syncJob;
        if (syncJob != null) {
            syncJob.cancel(null);
        }
        controller.syncJob = CoroutineUtils.launch(lifecycleScope, null,
                new SyncPurchasesTask(controller, null), 3);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop undoes onStart in the same order: the content host, then the banner animation,
        // then the controller's listener registrations.
        ActivityViewHost activityHost = this.activityHost;
        if (activityHost != null) {
            activityHost.onStop();
        }
        PurchaseProBanner banner = this.banner;
        if (banner != null) {
            TextAnimation titleAnimation = banner.titleAnimation;
            if (titleAnimation != null) {
                titleAnimation.cancel();
            }
            // Clearing the reference means onStart will not restart this cancelled animation.
            banner.titleAnimation = null;
        }
        PurchaseController controller = getController();
        ((PurchaseService) controller.purchaseService).listeners.remove(controller);
        // The state source was registered through ListenerUtils.register but is unregistered by
        // removing the controller from its listener list directly.
        controller.stateSource.listeners.remove(controller);
        ((ProductStore) controller.productStore).listeners.remove(controller);
        ((SessionManager) controller.sessionManager).observers.remove(controller);
    }

    @Override
    public final DialogContext getDialogContext() {
        // Always the pro dialog context, whatever the current state.
        return DialogContext.PRO;
    }

    @Override
    public final ViewGroup getRootView() {
        // Null before onCreate has found the root view.
        ViewGroup rootView = this.rootView;
        if (rootView != null) {
            return rootView;
        }
        return null;
    }

    public final PurchaseController getController() {
        // Null before onCreate; onStart, onStop and onDestroy call this and use the result
        // directly, so they assume onCreate has run.
        PurchaseController controller = this.controller;
        if (controller != null) {
            return controller;
        }
        return null;
    }

    @Override
    public final int getExtraSystemUiFlags() {
        // 0x200 is always set, and 16 (light navigation bar, Android 8) is added only when the
        // device is not in night mode: 0x210 (528) by day, 0x200 (512) at night or before Android 8.
        return (FeatureFlags.lightNavigationBar && !DimenUtils.isNight(this)
                ? 16 : 0) | 0x200;
    }

    @Override
    public final Object awaitReady(Continuation continuation) {
        Job job2 = this.purchaseJob;
        Unit unit = Unit.INSTANCE;
        if (job2 != null) {
            Object objJoin = job2.join(continuation);
            if (objJoin == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objJoin;
            }
        }
        return unit;
    }
}
