package app.launcher;

import android.media.session.MediaController;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import b.Feed;
import launcher.PackageInfoBase;

/**
 * Bridges screen switching, the home item list and queued item updates. The screen, root screen
 * and navigator fields must be set before any method that reads them runs.
 */
public final class ScreenHost implements ScreenListener, DotsListener, ItemUpdater, FeedChangeListener, androidx.lifecycle.LifecycleObserver, MenuController {
    public final SetupParams blurController;
    public boolean hideBlurHandle;
    public final DialogManager dialogManager;
    public final TransitionSpec engine;
    public final IconModel feedStore;
    public final ArrayList firstResumeAt;
    public final OnboardingDependencies appDrawerController;
    public BasePreferenceItem rootScreen;
    public BasePreferenceItem currentScreen;
    public final ItemListAdapter itemStore;
    // The home list's adapter (the item store) as the layout managers and screens read it.
    public final ItemListAdapter adapter;
    public final SettingsController appData;
    public final Handler widgetMgr;
    public boolean pendingSearchFocus;
    public final ArrayList queue;
    public final ScreenLiveData snapshotLoopController;
    public final ScreenAdapter poolManager;
    public AppDrawerSection navigator;
    public final ActivityNavigator screenModel;
    public final TransitionDriver settingsController;
    public final PostLayoutRunnable take;
    public final ResourceProvider homeDataSource;
    public final ItemInfo iconTransformer;
    public final SingleEventLiveData events;
    public final LayoutBinder itemFactory;
    public final ScreenLayout viewCompat;
    public final ScreenLiveData screenView;

    public ScreenHost(ScreenAdapter poolManager, ScreenLayout viewCompat, TransitionDriver settingsController, SetupParams blurController, TransitionSpec engine, IconModel feedStore, ActivityNavigator screenModel, SettingsController appData, OnboardingDependencies overlayDelegate, ResourceProvider resourceProvider, ItemInfo homeDataSource, DialogManager dialogManager, ItemFactory itemNotifier, PopupWidgetController markControllerProvider, Navigator markApi, ActionContext context, NotificationDotsController updatePrefs) {
        this.poolManager = poolManager;
        this.viewCompat = viewCompat;
        this.settingsController = settingsController;
        this.blurController = blurController;
        this.engine = engine;
        this.feedStore = feedStore;
        this.screenModel = screenModel;
        this.appData = appData;
        this.appDrawerController = overlayDelegate;
        this.homeDataSource = resourceProvider;
        this.iconTransformer = homeDataSource;
        this.dialogManager = dialogManager;
        this.itemStore = new ItemListAdapter(markApi, this, markControllerProvider, context, homeDataSource, itemNotifier);
        this.adapter = this.itemStore;
        this.pendingSearchFocus = true;
        this.itemFactory = new LayoutBinder(this.itemStore, markApi);
        this.events = new SingleEventLiveData();
        this.queue = new ArrayList();
        this.widgetMgr = new Handler(Looper.getMainLooper());
        ScreenLiveData liveData = new ScreenLiveData();
        this.screenView = liveData;
        this.snapshotLoopController = liveData;
        this.take = new PostLayoutRunnable(14, this);
        this.firstResumeAt = new ArrayList();
        ((NotificationDotsController) updatePrefs).dotsListeners.add(this);
        ((FeedStore) feedStore).addListener(this);
    }

    /**
     * Focuses the index-th focusable item, counted from 1, starting at the first visible adapter
     * position, or at 0 when none is reported. Positions without a bound view holder are skipped,
     * and nothing happens if fewer focusable items exist.
     */
    public final void focusItemAt(HomeRecyclerController homeConnector, int index) {
        int position = 0;
        int focusableCount = 1;
        // Index 0 or a negative index is rejected, since counting starts at 1.
        if (!(index > 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Integer firstVisiblePosition = homeConnector.firstVisiblePosition();
        if (firstVisiblePosition != null) {
            position = firstVisiblePosition;
        }
        List items = this.itemStore.getItems();
        int size = items.size();
        // Only laid-out holders can be checked for focusability, so items scrolled off after the
        // visible range still count only when their holder exists.
        for (; position < size; position++) {
            LayoutItem item = (LayoutItem) items.get(position);
            RecyclerView.ViewHolder viewHolder = homeConnector.recyclerView.findViewHolderForAdapterPosition(position);
            ItemClickData clickData = viewHolder instanceof ItemClickData ? (ItemClickData) viewHolder : null;
            if (clickData != null) {
                View view = clickData.view;
                // only focusable views of non fixed-height items are counted
                if (!(item instanceof FixedHeightItem) && view.isFocusable()) {
                    if (focusableCount == index) {
                        item.onBind(this.iconTransformer, clickData, view);
                        return;
                    }
                    focusableCount++;
                }
            }
        }
    }

    @Override
    public final void refreshExpiredItems() {
        long currentTimeMillis = System.currentTimeMillis();
        ItemListAdapter adapter = this.itemStore;
        int i = 0;
        for (Object obj : adapter.getItems()) {
            int i2 = i + 1;
            // A negative counter means the index wrapped past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LayoutItem item = (LayoutItem) obj;
            if (item instanceof ExpiringItem) {
                Expiry expiry = ((ExpiringItem) item).source.getState().expiry;
                if (expiry != null && currentTimeMillis > expiry.expiresAt) {
                    adapter.notifier.notifyItemRangeChanged(i, 1, 3);
                }
            }
            i = i2;
        }
    }

    public final void commitTransition() {
        BasePreferenceItem screen = getRootScreen();
        TransitionSpec spec = this.engine;
        applyScreen(new ScreenTransition(screen, spec.enter, spec.exit, spec.popEnter, spec.popExit, spec.sharedEnter, spec.sharedExit, spec.duration, spec.interpolator, spec.onStart, spec.onEnd, spec.reverse, spec.cancel, spec.prepare, spec.apply, spec.finish));
    }

    public final void startTransition(IconPackResources homeSettings, PackageInfoBase rule) {
        OnboardingDependencies deps = this.appDrawerController;
        applyScreen(new SearchBar(homeSettings, rule, deps.settings, deps.context, deps.listener, deps.linkOpener, deps.dialogs, deps.navigator, deps.preferences, deps.permissions, deps.searchState, deps.resources));
    }

    @Override
    public final void onDotsUpdated(PackageKey cm, NotificationBatch scope, boolean notify) {
        if (notify) {
            ArrayList pending = this.queue;
            if (pending.isEmpty()) {
                this.widgetMgr.post(this.take);
            }
            pending.add(cm);
        }
    }

    /**
     * Switches to the given screen and returns false when it is already current. Pending actions
     * run first, even when the screen does not change. Any open dialog is dismissed after a
     * switch.
     */
    public final boolean applyScreen(BasePreferenceItem screen) {
        // pending actions must be done before the screen changes
        for (Object pendingAction : this.firstResumeAt) {
            ContextHolder2 holder = (ContextHolder2) pendingAction;
            if (!holder.isTrackingEnabled()) {
                throw new IllegalStateException("Check failed.".toString());
            }
            holder.goToHomeScreen();
        }
        if (CoroutineUtils.areEqual(getCurrentScreen(), screen)) {
            return false;
        }
        // Reentrant switching from inside hide, release, restore or show is refused. The flag
        // stays set if one of those calls throws.
        if (this.hideBlurHandle) {
            throw new IllegalArgumentException("Updated screen during screen transition".toString());
        }
        this.hideBlurHandle = true;
        // The old screen is hidden and released before the new one is installed. The new screen is
        // restored before show, so show sees restored state.
        getCurrentScreen().hide();
        if (getCurrentScreen().isPersistent()) {
            getCurrentScreen().release();
        }
        this.currentScreen = screen;
        if (screen.isPersistent()) {
            screen.restore();
        }
        this.hideBlurHandle = false;
        getCurrentScreen().show();
        // Observers get the new mode only after show has finished.
        this.screenView.setValue(getScreenState());
        this.lastLiveData.setValue(getScreenState());
        DialogManager manager = this.dialogManager;
        SearchDialogState dialog = ((DialogManagerImpl) manager).getCurrentDialog();
        // The dialogs under it go too (a dismissed dialog's parent would come back over the new screen).
        while (dialog != null && !this.keepDialogs) {
            // The dismiss listener is cleared first so that dismissing the dialog does not call
            // back into screen handling.
            dialog.dismissListener = null;
            dialog = DialogController.dismissDialog(manager, null, true, null, 5) ? ((DialogManagerImpl) manager).getCurrentDialog() : null;
        }
        return true;
    }

    /**
     * Replaces the home items. An empty list is filled with a plain insert. When animate is set,
     * everything is removed and reinserted. Otherwise a computed diff is applied so unchanged
     * items keep their views.
     */
    public final void setItems(List list, boolean animate) {
        this.rows.setValue(list);
        ItemListAdapter adapter = this.itemStore;
        boolean empty = adapter.getItems().isEmpty();
        AdapterNotifier notifier = adapter.notifier;
        if (empty) {
            adapter.setItems(list);
            notifier.notifyItemRangeInserted(0, list.size());
        } else if (animate) {
            notifier.notifyItemRangeRemoved(0, adapter.getItems().size());
            adapter.setItems(list);
            notifier.notifyItemRangeInserted(0, list.size());
        } else {
            adapter.sortItems(list, DiffUtil.calculateDiff(new DiffCallback(adapter.getItems(), list)));
        }
    }

    @Override
    public final void update(Feed type, List tombstones, List liveItems, Collection removedKeys, Collection updatedKeys, boolean hasContent, boolean hasRemovals) {
        // The most-used tutorial is shown only for kind 1 groups when nothing was removed, and the
        // navigator is then collapsed.
        if (!hasRemovals && type.kind == 1) {
            TutorialType tutorial = TutorialType.MOST_USED_EXPLANATION;
            int id = type.source;
            // the packed id keeps its low 24 bits and its high 8 bits apart
            List d = Collections.singletonList(new ItemId(0xffffff & id, id >>> 24));
            ((HomeScreen) getRootScreen()).showMostUsedTutorial(tutorial, d);
            getAppDrawerSection().collapse();
        }
    }

    /**
     * With no feed children, a settings dialog is shown instead of a refresh. Otherwise the feed
     * is reattached with the manual flag and a refresh is scheduled.
     */
    public final void requestRefresh(boolean manual) {
        SettingsController appData = this.appData;
        if (((FeedStore) appData.settingsFeed).feed.children.isEmpty()) {
            SettingsAction action = new SettingsAction(1, appData);
            DialogController.showDialog(appData.context, action);
        } else {
            FeedSource source = appData.feedSource;
            appData.attachFeed(new FeedRequest(manual, source.key, source.label));
            appData.scheduler.schedule(true, 8L);
        }
    }

    public final LauncherMode getScreenState() {
        return getCurrentScreen().mode;
    }

    /** The mode of the screen being shown (LockScreenController's readers). */
    public final LauncherMode getMode() {
        return getScreenState();
    }

    public final boolean applyCurrentScreen() {
        return applyScreen(getRootScreen());
    }

    /** Set while clearSearch switches home: a dialog the command has shown stays open. */
    private boolean keepDialogs;

    /** Home shows and the search's field is emptied (as BACK on search empties it): a command has run, an icon was picked, Home was pressed; a dialog shown stays. */
    public final void clearSearch() {
        this.keepDialogs = true;
        applyCurrentScreen();
        this.keepDialogs = false;
        ((SearchScreen) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SearchStateHost.class), null)).toolbar.getToolbarText().getText().clear();
    }

    @Override
    public final void onItemsChanged(Set set, Set set2, Set set3) {
    }

    /**
     * Returns null if no screen has been set yet, so callers such as applyScreen fail before the
     * first assignment.
     */
    public final BasePreferenceItem getCurrentScreen() {
        BasePreferenceItem screen = this.currentScreen;
        if (screen != null) {
            return screen;
        }
        return null;
    }

    @Override
    public final boolean onSearchQuery(DialogOwner screen, CharSequence query) {
        return false;
    }

    public final BasePreferenceItem getRootScreen() {
        BasePreferenceItem screen = this.rootScreen;
        if (screen != null) {
            return screen;
        }
        return null;
    }

    public final AppDrawerSection getAppDrawerSection() {
        AppDrawerSection section = this.navigator;
        if (section != null) {
            return section;
        }
        return null;
    }

    /** The launcher menu (the fab's tap with its own action off): the app drawer section, its launcher entries. */
    @Override
    public final void open() {
        applyScreen(getAppDrawerSection());
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onDotsChanged(DotsChangeEvent event) {
        // The playing media session changed (the listener's media tracker): the home screen shows or drops its player item.
        BasePreferenceItem root = this.rootScreen;
        if (root instanceof MediaSessionListener) {
            MediaController controller = event != null ? event.mediaController : null;
            ((MediaSessionListener) root).onSessionChanged(controller != null ? (PlayerSession) MediaSessionMapper.INSTANCE.invoke(controller) : null);
        }
    }

    /** The home list's adapter (the screens push their items through it). */
    public final ItemListAdapter getAdapter() {
        return itemStore;
    }

    // Startup wiring LauncherStartup fills: the scope observer, the screen driver and dependencies,
    // the controller and navigator built from them, and the host's own lifecycle.
    public ScopeObserver scopeObserver;
    public ScreenDriver screenDriver;
    public ScreenHostState state;
    public ScreenController controller;
    public NavigationDeps navigationDeps;
    public ScreenNavigator screenNavigator;
    public final androidx.lifecycle.LifecycleOwner lifecycle = new HostLifecycle();

    public final ScreenController getController() {
        return this.controller;
    }

    /** The launcher has started: the host's lifecycle moves to STARTED (its observers hear it). */
    public final void onStarted() {
        ((HostLifecycle) this.lifecycle).registry.setCurrentState(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /** The home list's drag and swipe routing to its adapter (HomeRecyclerController's SnapHelper). */
    public final ItemTouchRouter getSnapper() {
        return new ItemTouchRouter(this.itemStore);
    }

    /** The home list's rows, as each setItems hands them over (HomeActivity's scrollbar takes its sections from them). */
    public final androidx.lifecycle.MutableLiveData rows = new androidx.lifecycle.MutableLiveData();

    /** The last screen state shown (HomeStateMachine observes it to send the screen variable). */
    public final androidx.lifecycle.MutableLiveData lastLiveData = new androidx.lifecycle.MutableLiveData();

    /** The screen shown when a request comes in (WidgetCreator's picker goes back to it); null before the first one. */
    public final BasePreferenceItem currentRequest() {
        return getCurrentScreen();
    }

    /** The "hidden" command: lists the hidden apps (the feed store's hidden-apps section, as search finds them) in the home list; animate reinserts the whole list. */
    public final void showHiddenApps(boolean animate) {
        if (this.feedStore instanceof FeedStore) {
            SearchScreen search = (SearchScreen) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SearchStateHost.class), null);
            // Shown in the search state, as when typed there (a shared link runs it from home): BACK goes home. The
            // search's own list, not built yet (the typed command's own query's too), is dropped.
            applyScreen(search);
            kotlinx.coroutines.JobKt.cancelChildren(search.scope.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
            // The rows start below the toolbar, with the search's spacer.
            List rows = new ArrayList();
            rows.add(search.environment.getInset());
            for (Object app : ((FeedStore) this.feedStore).settingsFeed.extraItems()) {
                rows.add(new ListItem(0, app, null));
            }
            setItems(rows, animate);
        }
    }

}
