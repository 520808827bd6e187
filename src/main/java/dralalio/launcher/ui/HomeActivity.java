package dralalio.launcher.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.launcher.ActivityNavigator;
import app.launcher.AppRepository;
import app.launcher.AppRepositoryImpl;
import app.launcher.ClassKey;
import app.launcher.ClockCallbacks;
import app.launcher.CollectionUtils;
import app.launcher.ContextHolder2;
import app.launcher.CoroutineUtils;
import app.launcher.DeepLinkHandler;
import app.launcher.DeviceProfile;
import app.launcher.DialogState;
import app.launcher.DialogContext;
import app.launcher.FolderSource;
import app.launcher.GridCallback;
import app.launcher.GridConfig;
import app.launcher.HomeButtonHandler;
import app.launcher.HapticFeedback;
import app.launcher.HomeFlingListener;
import app.launcher.HomeRecyclerController;
import app.launcher.HomeScreen;
import app.launcher.HomeStateHost;
import app.launcher.HomeStateSource;
import app.launcher.IconPackInit;
import app.launcher.LauncherPromptController;
import app.launcher.LayoutState;
import app.launcher.LazyUtils;
import app.launcher.LoadSuspendFunction;
import app.launcher.MemoryCache;
import app.launcher.MemoryManagerInitializer;
import app.launcher.NiagaraSettingsItem;
import app.launcher.NotificationDotsController;
import app.launcher.PopupWidgetController;
import app.launcher.ProStore;
import app.launcher.ScreenHost;
import app.launcher.SearchScreen;
import app.launcher.SearchStateHost;
import app.launcher.SearchToolbarController;
import app.launcher.ServiceLocator;
import app.launcher.SettingsStore3;
import app.launcher.ViewActionRunnable;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.startup.AppInitializer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManagerInitializer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.theming.BackgroundTintView;

import java.util.ArrayList;

import launcher.LookState;
import launcher.PackageInfoBase;

/**
 * The launcher's home screen (the manifest's HOME activity). It holds the home screen's parts for
 * the components that reach them through the activity, and keeps the system UI flags in step with
 * the dialogs that hide the navigation bar.
 */
public final class HomeActivity extends ContextHolder2 implements app.launcher.FabHost {
    public ViewGroup rootView;
    // The home screen's parts: each is set by the component that builds it, and read through the
    // activity by the others.
    public BackgroundTintView backgroundTintView;
    public ScreenHost screenController;
    public GridCallback gridCallback;
    public FloatingActionButton largeFab;
    // The haptic feedback service (HomeFlingListener vibrates through it when a screen takes an upward fling).
    public HapticFeedback homeViewModel;
    public HomeButtonHandler homeButtonHandler;
    public final ArrayList<View.OnSystemUiVisibilityChangeListener> systemUiVisibilityListeners = new ArrayList<>();
    public boolean navigationHidden;
    /** The status bar gesture peeks at the status bar that HIDE_STATUS_BAR hides (RequestCollector sets it). */
    public boolean statusBarPeeked;
    /** The item popup's views (ActionPopup shows an item's notifications in them). */
    public PopupBinding binding;
    /** The app links the activity is opened with (ResetIconAction checks a typed link against it). */
    public DeepLinkHandler deepLinkHandler;
    /** Makes the list's rows anew when the icon size changes (the preferences hold it weakly). */
    private SharedPreferences.OnSharedPreferenceChangeListener iconSizeListener;
    /** Home's tint, scrollbar handle and button take the wallpaper's colours (SettingsDispatcher's tint job) as they change. */
    private app.launcher.ObserverAdapter wallpaperColors;
    /** Makes home anew (RECREATE_HOME_ACTIVITY) when the text color changes; one listener, whatever home it made. */
    private static final app.launcher.ThemeListener HOME_THEME_CHANGED =
            () -> get(ActivityNavigator.class).launchCollector(((LookState) get(IconPackInit.class)).getScope());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Home's texts over the wallpaper take the home theme's onWallpaperColor (the chosen text color); a new choice
        // (DarkTextUpdate) makes home anew as a new font does.
        getTheme().applyStyle(((LookState) get(IconPackInit.class)).getHomeThemeRes(), true);
        ((LookState) get(IconPackInit.class)).updates.register(HOME_THEME_CHANGED);
        setContentView(R.layout.home_activity);
        this.rootView = findViewById(R.id.root_view);
        this.backgroundTintView = findViewById(R.id.background_tint_view);
        this.binding = new PopupBinding(this);
        ScreenHost host = getScreenHost();
        this.screenController = host;
        // The dots controller becomes the notification listener's bridge, so the host (its dots listener) hears of
        // each package's notifications, whether the listener connects before or after.
        get(NotificationDotsController.class).onListenerConnected();
        this.homeViewModel = get(HapticFeedback.class);
        this.homeButtonHandler = new HomeButtonHandler(get(SharedPreferences.class), (LauncherPromptController) get(MemoryCache.class));
        // Each start and stop of home reaches the home activity's lifecycle listeners (the prompt controller's expiry check).
        getLifecycle().addObserver((LifecycleEventObserver) get(ActivityNavigator.class).getActivityCallbacks()::visit);
        // The account is read anew from the backend each time home is made, so a purchase that has ended locks Pro: unique
        // work, one run at a time, on androidx.startup's WorkManager (the manifest's initializer).
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class).enqueueUniqueWork("RefreshNiagaraldUserDataWork",
                ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(RefreshNiagaraldUserDataWorker.class).build());
        // The home list: the host's adapter in the recycler view, with its scrollbar; every screen the host shows
        // scrolls it (BasePreferenceItem.scroller()).
        ScrollbarView scrollbarView = findViewById(R.id.scrollbar_view);
        HomeRecyclerController recyclerController = new HomeRecyclerController(this, findViewById(R.id.recycler_view), scrollbarView,
                findViewById(R.id.scrollbar_handle), savedInstanceState != null, get(GridConfig.class), host,
                get(MemoryManagerInitializer.class), get(SharedPreferences.class), get(ActivityNavigator.class), get(AppRepository.class));
        this.gridCallback = scrollbarView.getScrollbar();
        // The scrollbar's sections follow the home list's rows (HomeActivityAction 0).
        host.rows.observe(this, new app.launcher.ObserverAdapter(0, new app.launcher.HomeActivityAction(this, 0)));
        // The track shows while Look > Hide scrollbar is off (HomeActivityAction 1), from the start and as it changes.
        app.launcher.HomeActivityAction scrollbarShown = new app.launcher.HomeActivityAction(this, 1);
        scrollbarShown.invoke(!get(SharedPreferences.class).getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false));
        // The wallpaper is tinted behind the shown screen when it tints it (the drawer and search while Look > Tint
        // wallpaper is on), as the screen or the switch changes.
        app.launcher.DialogContinuation showTint = new app.launcher.DialogContinuation(26, this.backgroundTintView);
        Runnable tint = () -> showTint.invoke(host.getCurrentScreen().getTintBackground());
        host.screenView.observe(this, mode -> tint.run());
        host.getRootScreen().recyclerController = recyclerController;
        host.getCurrentScreen().recyclerController = recyclerController;
        host.getAppDrawerSection().recyclerController = recyclerController;
        // The icon size set in the settings (HostImpl sizes a row's icon as the row is made): the list's rows are made
        // anew, its adapter set again dropping the pooled ones.
        this.iconSizeListener = (prefs, key) -> {
            if ("dralalio.launcher.key.ICON_SIZE_PERCENTAGE".equals(key)) {
                recyclerController.recyclerView.setAdapter(host.itemStore);
            } else if ("dralalio.launcher.key.HIDE_STATUS_BAR".equals(key)) {
                applySystemUiVisibility();
            } else if ("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME".equals(key)) {
                scrollbarShown.invoke(!prefs.getBoolean(key, false));
            } else if ("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND".equals(key)) {
                tint.run();
            }
        };
        get(SharedPreferences.class).registerOnSharedPreferenceChangeListener(this.iconSizeListener);
        // The home screen's button, made with the screen host (its fab controller's binder).
        FloatingActionButton fab = ((HomeScreen) host.getRootScreen()).getFabController().fabSettings.fab;
        fab.setId(R.id.large_fab);
        // The button outlives the activity: a recreated activity takes it from the one before.
        if (fab.getParent() != null) {
            ((ViewGroup) fab.getParent()).removeView(fab);
        }
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        int fabMargin = getResources().getDimensionPixelSize(R.dimen.fab_margin);
        fabParams.setMargins(fabMargin, fabMargin, fabMargin, fabMargin);
        this.rootView.addView(fab, fabParams);
        this.largeFab = fab;
        LookState look = (LookState) get(IconPackInit.class);
        this.wallpaperColors = new app.launcher.ObserverAdapter(0, new app.launcher.SettingsDispatcher(this, 0,
                ((HomeScreen) host.getRootScreen()).getFabController().fabSettings.parentBinder));
        this.wallpaperColors.onChanged(look.themeState.getValue());
        look.themeState.observeForever(this.wallpaperColors);
        // The home toolbar (shown while home search is on): what is typed in it goes to the search screen, the
        // registry's SearchStateHost.
        SearchScreen search = (SearchScreen) get(SearchStateHost.class);
        SearchToolbarController toolbar = new SearchToolbarController(this, findViewById(R.id.recycler_view), this.inputMethodManagerLazy, search,
                ((HomeScreen) host.getRootScreen()).getFabController().fabSettings.parentBinder, get(LayoutState.class), host,
                (LookState) get(IconPackInit.class));
        search.toolbar = toolbar;
        search.recyclerController = recyclerController;
        toolbar.getRecyclerView().addOnScrollListener(toolbar);
        toolbar.getViewModel().searchActive.setValue(get(SharedPreferences.class).getBoolean("dralalio.launcher.key.HOME_SEARCH", true));
        // The shown screen tells of its changes through its listener, set here as it shows: the toolbar takes the query the
        // screen asks for (the icon search's BACK empties it), the round button the screen's icon (home's root: FabIconBinder's).
        androidx.lifecycle.Observer<app.launcher.BasePreferenceItem> screenChanged = screen -> {
            app.launcher.SearchRequest request = screen.getCreateSearchRequest();
            if (request != null && !request.getQuery().contentEquals(toolbar.getToolbarText().getText())) {
                toolbar.getToolbarText().setText(request.getQuery());
            }
            if (screen.equals(host.getRootScreen())) {
                ((HomeScreen) host.getRootScreen()).getFabController().fabSettings.refreshIcon();
            } else {
                fab.setImageDrawable(screen.getIcon());
            }
        };
        host.screenView.observe(this, mode -> {
            host.getCurrentScreen().setListener(screenChanged);
            screenChanged.onChanged(host.getCurrentScreen());
        });
        // The window's insets, as they come, measure the home screen again (the layout state keeps them; the toolbar
        // sits below the status bar).
        DeviceProfile profile = (DeviceProfile) get(LayoutState.class);
        ViewCompat.setOnApplyWindowInsetsListener(this.rootView, (view, insets) -> {
            profile.preferenceObserver.insets = insets.toWindowInsets();
            profile.updateMetrics(insets.getInsets(WindowInsetsCompat.Type.systemBars()));
            toolbar.updateToolbarMargin();
            return insets;
        });
        // A tap goes to the shown screen (FabGestureHandler: the home screen opens the app drawer, the drawer its search).
        fab.setOnClickListener(v -> host.getCurrentScreen().onFabClick(fab));
        // A long press on home opens the button's options: the popup of its tap item (the Google button's while it has none)
        // with the button's own options (NiagaraSettingsItem); an upward fling or scroll goes to the shown screen (HomeFlingListener).
        fab.setOnLongClickListener(v -> {
            PackageInfoBase tapItem = (PackageInfoBase) CollectionUtils.firstOrNull(((AppRepositoryImpl) get(AppRepository.class)).fabTapItems.getValue());
            return host.getCurrentScreen().equals(host.getRootScreen()) && get(PopupWidgetController.class).tryShowPopup(
                    tapItem != null ? tapItem : get(FolderSource.class).getFolder(4), new NiagaraSettingsItem(), null, fab);
        });
        GestureDetector flings = new GestureDetector(this, new HomeFlingListener(this));
        fab.setOnTouchListener((v, event) -> flings.onTouchEvent(event));
        // The shown screen's list: built again now that it has a list to go to.
        host.getCurrentScreen().refresh();
        this.initState.setValue(true);
        applySystemUiVisibility();
        // The activity's requests (the status bar gesture's) go to its collector while it lives.
        CoroutineUtils.launch(LazyUtils.getLifecycleScope(this), null, new app.launcher.ActivityLaunchCoroutine(this, get(app.launcher.ActionHandler.class), null), 3);
        // The prompts' cards on home (PromptCards), asked while this activity lives.
        ((HomeScreen) host.getRootScreen()).promptCards.start(this);
        this.deepLinkHandler = new DeepLinkHandler(this);
        // A home made anew (a turn) keeps the link's sheet in its state: the link that started it isn't answered again.
        if (savedInstanceState == null) {
            openAppLink(getIntent());
        }
        // Until the terms are accepted (the analytics consent is stored then), home starts under the first-start dialog.
        DialogManagerImpl dialogs = (DialogManagerImpl) getActivityHost();
        if (!get(SharedPreferences.class).contains("dralalio.launcher.key.ANALYTICS") && !(dialogs.currentState() instanceof DialogState)) {
            dialogs.show(new DialogState(get(ProStore.class), get(SettingsStore3.class)));
        }
    }

    /** The activity is opened again (singleTask): an app link in the new intent is handled as well. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openAppLink(intent);
        // The Home button (the system's HOME intent to the running launcher, not the launcher's own: goToHomeScreen marks
        // that) closes every shown sheet and dialog, a stopped screen's too (the settings' in their own task: left shown,
        // they would come back under home's), and goes straight back to home's root screen, the search's field emptied
        // (not through the shown screen's BACK: the icon search's empties its query or shows its pack list again); pressed on home's
        // root with nothing open while home already shows (it isn't stopped), "press home to search" focuses home's search
        // field with the keyboard, as a tap on it does.
        if (intent.hasCategory(Intent.CATEGORY_HOME) && !intent.getBooleanExtra("dralalio.launcher.launchedItself", false)) {
            boolean closed = false;
            while (app.launcher.DialogController.dismissDialog(getActivityHost(), null, true, null, 5)) {
                closed = true;
            }
            if (!this.screenController.getCurrentScreen().equals(this.screenController.getRootScreen())) {
                this.screenController.clearSearch();
            } else if (!closed && getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
                    && get(SharedPreferences.class).getBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", false)) {
                EditText field = findViewById(R.id.toolbar_text);
                if (field.requestFocus()) {
                    new ViewActionRunnable(field).run();
                }
            }
        }
    }

    /** A VIEW intent with a link goes to the link's route (LoadSuspendFunction), in the activity's scope. */
    private void openAppLink(Intent intent) {
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        this.deepLinkHandler.intent = intent;
        CoroutineUtils.launch(LazyUtils.getLifecycleScope(this), null, (kotlin.jvm.functions.Function2) new LoadSuspendFunction(this.deepLinkHandler), 3);
    }

    /** The home screen is shown: its state listeners (the clock) go on ticking. */
    @Override
    public final void onStart() {
        super.onStart();
        for (ClockCallbacks listener : new ArrayList<>(((HomeStateHost) get(HomeStateSource.class)).stateListeners.listeners)) {
            listener.onTimeTick();
        }
    }

    /** The home screen is hidden: its state listeners (the clock) stop. */
    @Override
    public final void onStop() {
        super.onStop();
        for (ClockCallbacks listener : new ArrayList<>(((HomeStateHost) get(HomeStateSource.class)).stateListeners.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        get(SharedPreferences.class).unregisterOnSharedPreferenceChangeListener(this.iconSizeListener);
        ((LookState) get(IconPackInit.class)).themeState.removeObserver(this.wallpaperColors);
    }

    /** BACK goes to the shown screen first (home scrolls to its top, another screen goes back home); the activity stays when it is taken. */
    @Override
    public final boolean isBackHandled() {
        return this.screenController.getCurrentScreen().onBackPressed();
    }

    private static <T> T get(Class<T> type) {
        return (T) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /**
     * Re-applies the window's system UI flags (the navigation bar stays hidden while
     * navigationHidden is set, the status bar while HIDE_STATUS_BAR is on for a Pro user and the gesture doesn't peek)
     * and hands the resulting flags to every registered listener.
     */
    public final void applySystemUiVisibility() {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = get(SharedPreferences.class).getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false)
                && get(app.launcher.ProBadgeTracker.class).hasSubscription() && !this.statusBarPeeked
                ? flags | View.SYSTEM_UI_FLAG_FULLSCREEN
                : flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        flags = this.navigationHidden
                ? flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : flags & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
        // A copy, so a listener may unregister itself while being told.
        for (View.OnSystemUiVisibilityChangeListener listener : new ArrayList<>(this.systemUiVisibilityListeners)) {
            listener.onSystemUiVisibilityChange(flags);
        }
    }

    public final ScreenHost getScreenController() {
        return this.screenController;
    }

    public final GridCallback getGridCallback() {
        return this.gridCallback;
    }

    public final FloatingActionButton getLargeFab() {
        return this.largeFab;
    }

    /** The home screen's button (FabIconBinder's host): the large fab. */
    @Override
    public final FloatingActionButton getFab() {
        return this.largeFab;
    }

    /** Dialogs shown on the home screen belong to no other screen. */
    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.NONE;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    /** The home toolbar moved (SearchToolbarController.animateToolbar): the root view is redrawn so the scrollbar is clipped to it again. */
    public final void updateScrollbarClip() {
        if (this.rootView != null) {
            this.rootView.invalidate();
        }
    }

    /** Whether the home screen's parts are built (set at the end of onCreate; HomeScreenTask waits for it). */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> initState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);

    /** The home screen's state for popups: none is shown while the screen is not started (in the background). */
    public final app.launcher.HomeState getHomeState() {
        return () -> !getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }
}
