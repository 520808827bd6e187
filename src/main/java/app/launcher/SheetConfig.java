/*
 * fromRegistry pulls each dependency from the service locator's root scope by class and hands them
 * to the constructor, which copies them to public final fields. Some arguments fill two fields:
 * purchases serves as both launcherCallbacks and purchaseManager, and feeds backs
 * analyticsSettings and a fresh AppListStore. FeatureGate is the shared instance, while
 * AppListStore and NotificationBuilder are built anew per config, so every fromRegistry call
 * yields an independent object.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What an item's options sheet (AppOptionsSheet) and its options menu are built with, taken from the registry by
 * {@link #fromRegistry}: the stores the options change, the dialog manager they show their dialogs on, the Pro state,
 * the analytics and the activity (context) the sheet is shown in. Registry types that no option reads through are
 * left null.
 */
public final class SheetConfig {
    public final Context context;
    public final ProBadgeTracker proBadgeTracker;
    public final ShortcutRepository shortcutRepository;
    public final ActivityStarter activityStarter;
    public final LauncherCallbacks launcherCallbacks;
    public final PackageInfoCache packageInfoCache;
    public final PermissionManager permissionManager;
    public final IconManager iconManager;
    public final MenuStateHolder menuStateHolder;
    public final PurchaseManager purchaseManager;
    public final Analytics analytics;
    public final DialogManager dialogHost;
    public final SharedPreferences prefs;
    public final ErrorHandler errorHandler;
    public final AppLists appLists;
    public final MediaHelper mediaHelper;
    public final WidgetHelper widgetHelper;
    public final MenuContext menuContext;
    public final ProStore analyticsConsent;
    public final IntentHelper intentHelper;
    public final CategoryManager categoryManager;
    public final WidgetManager widgetManager;
    public final FeatureGate featureGate;
    public final NotificationBuilder notificationBuilder;
    public final AnalyticsSettings analyticsSettings;
    public final WallpaperStore wallpaperStore;

    public SheetConfig(Context context, ProBadgeTracker proBadgeTracker, ShortcutRepository shortcutRepository,
                       ActivityStarter activityStarter, ProPurchaseManager purchases, PermissionManager permissionManager,
                       Analytics analytics, DialogManager dialogHost, SharedPreferences prefs, ErrorHandler errorHandler,
                       FeedStore feeds, MenuContext menuContext, ProStore analyticsConsent, WallpaperStore wallpaperStore) {
        this.context = context;
        this.proBadgeTracker = proBadgeTracker;
        this.shortcutRepository = shortcutRepository;
        this.activityStarter = activityStarter;
        this.launcherCallbacks = purchases;
        // Fixed null here and in the other unset fields, so any reader of them must handle null.
        this.packageInfoCache = null;
        this.permissionManager = permissionManager;
        this.iconManager = null;
        this.menuStateHolder = null;
        this.purchaseManager = purchases;
        this.analytics = analytics;
        this.dialogHost = dialogHost;
        this.prefs = prefs;
        this.errorHandler = errorHandler;
        // Wraps the same FeedStore that also becomes analyticsSettings below.
        this.appLists = new AppListStore(feeds);
        this.mediaHelper = null;
        this.widgetHelper = null;
        this.menuContext = menuContext;
        this.analyticsConsent = analyticsConsent;
        this.intentHelper = null;
        this.categoryManager = null;
        this.widgetManager = null;
        this.featureGate = FeatureGate.INSTANCE;
        // Built on the context passed in, the same one the sheet is shown in.
        this.notificationBuilder = new NotificationBuilder(context);
        this.analyticsSettings = feeds;
        this.wallpaperStore = wallpaperStore;
    }

    /** The sheet's configuration for an activity [context], from the registry's singles. */
    public static SheetConfig fromRegistry(Context context) {
        // KeyHandler is looked up twice: once cast to ProPurchaseManager, which throws
        // ClassCastException if the registered single is of another type, and once for
        // MenuContext. ScreenHost's blurController.config is read now, so the value it holds at
        // build time is what MenuContext gets.
        return new SheetConfig(context, get(ProBadgeTracker.class), get(ShortcutRepository.class), get(ActivityNavigator.class),
                (ProPurchaseManager) get(KeyHandler.class), get(PermissionChecker.class), get(Analytics.class), get(DialogManager.class),
                get(SharedPreferences.class), get(ErrorHandler.class), get(FeedStore.class),
                new MenuContext(get(FolderSource.class), get(KeyHandler.class), get(ScreenHost.class).blurController.config), get(ProStore.class), get(WallpaperStore.class));
    }

    private static <T> T get(Class<T> type) {
        // The cast is unchecked under erasure, so a wrongly typed single surfaces as
        // ClassCastException where fromRegistry uses the result, not here.
        return (T) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
