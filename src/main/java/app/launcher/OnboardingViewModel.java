package app.launcher;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * The onboarding and settings-page state its pages, dialogs and runnables share (WidgetSettingsPage, DismissRunnable,
 * BatchNotificationTask, NotificationPermissionHandler, ...): the preferences, the dialog manager, the scope the pages'
 * jobs run in, the hosting activity and the registry objects the pages cast to the class doing the work.
 */
public final class OnboardingViewModel {
    public final SharedPreferences preferences;
    public final DialogManager dialogManager;
    public final CoroutineScope scope;
    public final AppServices services;
    public final ProBadgeTracker proBadgeTracker;
    public final PreviewFeature proPurchaseManager;
    public final KeyHandler handle;
    public final ScreenHost screenHost;
    public final Object feedStore;
    public final Object notificationDots;
    public final Object paddingController;
    public final Object widgetAction;
    public final Object shortcutOptions;
    public final Object itemHolder;
    public final Object actionHandler;
    /** Whether the calendar can be read (the calendar sheet's events switch and filter). */
    public final CalendarAccess calendar =
            (CalendarAccess) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(CalendarAccess.class), null);
    /** The notification-access module the notification summary sheet's "allow access" button runs in. */
    public final DiModuleB diModule =
            (DiModuleB) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DiModuleB.class), null);
    /** The home widget sheet's move row's event. */
    public final SettingsEventLogger logger = new SettingsEventLogger(
            (ProStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStore.class), null), "settings_move_home_widget");
    /** The home widgets' move-and-resize state (DelayedSurveyTask presents it as an UndoBarHostCreator). */
    public final SurveyState surveyState;
    /** Whether a page is loading; the pages set it while a widget is added and clear it when done. */
    public boolean loading;

    public OnboardingViewModel(SharedPreferences preferences, DialogManager dialogManager, CoroutineScope scope,
            AppServices services, ProBadgeTracker proBadgeTracker,
            PreviewFeature proPurchaseManager, KeyHandler handle, ScreenHost screenHost, Object feedStore,
            Object notificationDots, Object paddingController, Object widgetAction, Object shortcutOptions,
            Object itemHolder, Object actionHandler) {
        this.preferences = preferences;
        this.dialogManager = dialogManager;
        this.scope = scope;
        this.services = services;
        this.proBadgeTracker = proBadgeTracker;
        this.proPurchaseManager = proPurchaseManager;
        this.handle = handle;
        this.screenHost = screenHost;
        this.feedStore = feedStore;
        this.notificationDots = notificationDots;
        this.paddingController = paddingController;
        this.widgetAction = widgetAction;
        this.shortcutOptions = shortcutOptions;
        this.itemHolder = itemHolder;
        this.actionHandler = actionHandler;
        this.surveyState = new SurveyState((DeviceProfile) paddingController,
                (AppRepository) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppRepository.class), null),
                (WidgetRepository) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WallpaperStore.class), null),
                (FeedStore) feedStore);
    }

    /** The hosting activity: the one resumed last (the notification setup asks its permission there). */
    public final ComponentActivity getActivity() {
        return ((AppRepositoryImpl) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppRepository.class), null))
                .currentActivity().get();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Whether the onboarding is shown (a settings page's row turns it on). */
    public boolean visible;

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
