package app.launcher;

import android.content.Context;

/**
 * The dependencies that the app's section controllers and the session holder are built with,
 * resolved from the registry (AppSelectionController names it ControllerDependencies). It is the
 * controllers' {@link SectionHost} (a {@link LauncherHost}: their selection lists cast it so). Members no caller reads
 * through a type are held as Object.
 */
public class SessionConfig implements LauncherHost {
    public final Context context;
    public final Object packageHelper;
    // whether the user holds a Pro subscription (a selection of a restricted app needs one)
    public final SubscriptionStatus settings;
    public final AppRepository appRepository;
    public final ShortcutRepository shortcutRepository;
    public final FolderRepository folderRepository;
    public final Object hiddenAppsRepository;
    public final Object popupManager;
    public final ItemFactory itemFactory;
    // the app-list store (WidgetStateStore; RatePromptCoroutine casts it so)
    public final AppMapHolder navigator;
    // shows the purchase prompt when a Pro-only selection is made without a subscription
    public final Object errorHandler;

    public SessionConfig(Context context, Object packageHelper, SubscriptionStatus settings, AppRepository appRepository,
                         ShortcutRepository shortcutRepository, FolderRepository folderRepository, Object hiddenAppsRepository,
                         Object popupManager, ItemFactory itemFactory, AppMapHolder navigator, Object errorHandler) {
        this.context = context;
        this.packageHelper = packageHelper;
        this.settings = settings;
        this.appRepository = appRepository;
        this.shortcutRepository = shortcutRepository;
        this.folderRepository = folderRepository;
        this.hiddenAppsRepository = hiddenAppsRepository;
        this.popupManager = popupManager;
        this.itemFactory = itemFactory;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AppRepository getRepository() {
        return appRepository;
    }

    /** The selection lists' first suggestions: the registry's settings store's (the home screen's apps). */
    @Override
    public AppSuggestionProvider getSuggestionProvider() {
        return ((SettingsStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SettingsStore.class), null)).getSuggestionProvider();
    }
}
