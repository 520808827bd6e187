/*
 * Builds the option rows for one launcher item and dispatches a chosen category event, holding the
 * services those options act on. The constructor stores thirty injected services and derives the
 * rest from them and from the Koin root scope, including the feed store, job scope, widget move
 * state and package timestamps. addOptions reads the item's visibility, list memberships, flag
 * bits and a preference, then appends rows in a fixed order through buildOption and
 * buildEditPopUpOption, which both go through the shared option factory. handleEvent either opens
 * the purchase dialog or applies a new screen built from the menu context.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import launcher.IconLoader;
import launcher.PackageInfoBase;

/**
 * Every field is public and final except blacklist, so callers read the services straight off an
 * instance and only blacklist can be reassigned after construction.
 */
public final class AppOptionsMenu {
    public final AppRepository appRepository;
    public final ProBadgeTracker proBadgeTracker;
    public final LauncherSettings launcherSettings;
    public final ScreenHost screenHost;
    public final ShortcutRepository shortcutStore;
    public final ActivityStarter activityStarter;
    public final LauncherCallbacks launcherCallbacks;
    public final PackageInfoCache packageInfoCache;
    public final PermissionManager permissionManager;
    public final IconManager iconManager;
    public final IconLoader iconLoader;
    public final MenuStateHolder menuStateHolder;
    public final SubscriptionStatus subscriptionStatus;
    public final PurchaseManager purchaseManager;
    public final Analytics analytics;
    public final DialogManager dialogHost;
    public final SharedPreferences preferences;
    public final ErrorHandler errorHandler;
    public final Context context;
    public final AppLists appLists;
    public final MediaHelper mediaHelper;
    public final WidgetHelper widgetHelper;
    public final MenuContext menuContext;
    public final ProStore analyticsConsentManager;
    public final IntentHelper intentHelper;
    public final CategoryManager categoryManager;
    public final WidgetManager widgetManager;
    public final FeatureGate featureGate;
    public final ActionHandler actionHandler;
    public final NotificationBuilder optionFactory;

    public final WidgetStateHolder customWidgetState;

    public final PackageInfoBase widgetInfo;

    public final ValueProvider lazyEditPopUp;
    public final ValueProvider lazyPopUpParent;

    /** The sheet's arguments (the launcherSettings it is built with): its item state and pending work. */
    public final SheetArgs settings;
    /** The feed store the options change (favourites, hidden apps, suggestions, media). */
    public final FeedStore appDetails;
    /** The scope the options' jobs run in: the app's, so a job outlives the sheet it was started from. */
    public final kotlinx.coroutines.CoroutineScope launchMode;
    /** Opens an item's app details (APP_INFO). */
    public final ShortcutRequest launchHost;
    /** The home widgets' move state (WIDGET_MOVE_AND_RESIZE, UndoBarHostCreator's parts). */
    public final SurveyState searchFilter;
    /** The stored apps' rows (REMOVE_UNINSTALLED drops a package's rows). */
    public final PackageTimestamps packageTimestamps;

    /**
     * Stores the injected services first, then derives the remaining fields; the last two
     * derivations read appDetails, launchMode and context, so those assignments must stay above
     * them. The casts below throw ClassCastException when launcherSettings is not a SheetArgs or
     * appLists is not an AppListStore.
     */
    public AppOptionsMenu(AppRepository appRepository, ProBadgeTracker proBadgeTracker, LauncherSettings launcherSettings, ScreenHost screenHost, ShortcutRepository shortcutRepository, ActivityStarter activityStarter, LauncherCallbacks launcherCallbacks, PackageInfoCache packageInfoCache, PermissionManager permissionManager, IconManager iconManager, IconLoader iconLoader, MenuStateHolder menuStateHolder, SubscriptionStatus subscriptionStatus, PurchaseManager purchaseManager, Analytics analytics, DialogManager dialogHost, SharedPreferences preferences, ErrorHandler errorHandler, Context context, AppLists appLists, MediaHelper mediaHelper, WidgetHelper widgetHelper, MenuContext menuContext, ProStore analyticsConsentManager, IntentHelper intentHelper, CategoryManager categoryManager, WidgetManager widgetManager, FeatureGate featureGate, ActionHandler actionHandler, NotificationBuilder optionFactory) {
        this.appRepository = appRepository;
        this.proBadgeTracker = proBadgeTracker;
        this.launcherSettings = launcherSettings;
        this.screenHost = screenHost;
        this.shortcutStore = shortcutRepository;
        this.activityStarter = activityStarter;
        this.launcherCallbacks = launcherCallbacks;
        this.packageInfoCache = packageInfoCache;
        this.permissionManager = permissionManager;
        this.iconManager = iconManager;
        this.iconLoader = iconLoader;
        this.menuStateHolder = menuStateHolder;
        this.subscriptionStatus = subscriptionStatus;
        this.purchaseManager = purchaseManager;
        this.analytics = analytics;
        this.dialogHost = dialogHost;
        this.preferences = preferences;
        this.errorHandler = errorHandler;
        this.context = context;
        this.appLists = appLists;
        this.mediaHelper = mediaHelper;
        this.widgetHelper = widgetHelper;
        this.menuContext = menuContext;
        this.analyticsConsentManager = analyticsConsentManager;
        this.intentHelper = intentHelper;
        this.categoryManager = categoryManager;
        this.widgetManager = widgetManager;
        this.featureGate = featureGate;
        this.actionHandler = actionHandler;
        this.optionFactory = optionFactory;
        // customWidgetState keeps the object launcherSettings holds at construction, so a later
        // reassignment of that field on launcherSettings is not seen here; addOptions tests this
        // kept object for DisabledWidgetState.
        WidgetStateHolder widgetStateHolder = launcherSettings.customWidgetState;
        this.customWidgetState = widgetStateHolder;
        // widgetInfo is the result of a single getWidgetInfo() call made now and is not refreshed
        // afterwards.
        this.widgetInfo = widgetStateHolder.getWidgetInfo();
        // Both values come from LazyUtils.lazy with an AdvancedPrefItem bound to this menu; they
        // differ only in the flag passed with it, 1 here and 0 for lazyPopUpParent.
        this.lazyEditPopUp = LazyUtils.lazy(3, new AdvancedPrefItem(this, 1));
        this.lazyPopUpParent = LazyUtils.lazy(3, new AdvancedPrefItem(this, 0));
        // settings is the same object as launcherSettings, only typed as SheetArgs.
        this.settings = (SheetArgs) launcherSettings;
        this.appDetails = ((AppListStore) appLists).feeds;
        this.launchMode = ServiceLocator.scope();
        this.launchHost = new ShortcutRequest(context);
        // The device profile, app repository and widget store are fetched from the Koin root scope
        // by class key each time a menu is constructed, and combined with the feed store assigned
        // just above.
        this.searchFilter = new SurveyState((DeviceProfile) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LayoutState.class), null), (AppRepository) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppRepository.class), null), (WidgetRepository) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WallpaperStore.class), null), this.appDetails);
        // The database also comes from the root scope; the timestamps share this menu's job scope
        // and the feed store's registry.
        this.packageTimestamps = new PackageTimestamps((dralalio.launcher.savesystem.Database) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(dralalio.launcher.savesystem.Database.class), null), this.launchMode, appDetails.registry, context);
    }

    /**
     * Opens the screen for a chosen container event; type id 11 is gated behind the subscription,
     * and every other id goes straight to screenHost.
     */
    public final void handleEvent(ContainerType event) {
        // Without a subscription, type 11 shows the purchase dialog through the
        // ProPurchaseManager's own dialog manager; the cast throws if purchaseManager is another
        // implementation.
        if (event.getTypeId() == 11 && !this.subscriptionStatus.hasSubscription()) {
            ProPurchaseManager proPurchaseManager = (ProPurchaseManager) this.purchaseManager;
            DialogController.showDialog(proPurchaseManager.dialogManager, new ManageGooglePlayAction(proPurchaseManager, 1));
            // Returning here keeps the screen from being applied when the purchase dialog is shown
            // instead.
            return;
        }
        MenuContext menuContext = this.menuContext;
        // The screen provider receives the event plus the menu context's menu config, key handler
        // and session config, read at call time.
        this.screenHost.applyScreen(new BrowserCategoryProvider(event, menuContext.menuConfig, menuContext.keyHandler, menuContext.sessionConfig));
    }

    /**
     * Builds the single pop-up editing row for an item, titled with the item's label.
     */
    public final NotificationData buildEditPopUpOption(LauncherAction action, PackageInfoBase li) {
        // Only the three pop-up actions are accepted; any other action throws
        // IllegalArgumentException before a row is built.
        if (!ListUtils.listOf(new LauncherAction[]{LauncherAction.EDIT_POP_UP_PROMINENT, LauncherAction.EDIT_POP_UP_EXPANDED, LauncherAction.EDIT_PARENT_POP_UP}).contains(action)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        NotificationBuilder notificationBuilder = this.optionFactory;
        Object[] formatArgs = new Object[1];
        formatArgs[0] = li.getLabel();
        // Unlike buildOption, the title goes in as a ready string with resource 0: for an item
        // labelled "Mail", the title is R.string.pop_up_edit formatted with "Mail".
        return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_pop_up, 0, context.getString(R.string.pop_up_edit, formatArgs), 0, null, 0, 1004);
    }

    /**
     * Maps a stock action to its row of icon, title resource and optional summary resource; no
     * item data is involved, so equal actions give rows with equal content.
     */
    public final NotificationData buildOption(LauncherAction action) {
        NotificationBuilder notificationBuilder = this.optionFactory;
        // Options are picked by the action's position in LauncherAction.
        switch (action.ordinal()) {
            // Because cases follow ordinals, inserting or reordering LauncherAction constants
            // changes which row each action gets.
            case 1:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_download, R.string.app_options_install, null, 0, null, 0, 1012);
            case 4:
                // Rows with a summary resource pass 980 as the last argument, while rows without
                // one pass 1012.
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_block_white_24dp, R.string.app_options_suggestion_remove, null, R.string.app_options_suggestion_remove_summary, null, 0, 980);
            case 5:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_done_24dp, R.string.app_options_suggestions_add, null, R.string.app_options_suggestions_add_summary_v2, null, 0, 980);
            case 6:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_visibility_24dp, R.string.app_options_blacklist_remove, null, R.string.app_options_blacklist_remove_summary, null, 0, 980);
            case 7:
            // Paired ordinals share one row: 7 and 26 here, and likewise 13 and 37, 18 and 36, 25
            // and 29.
            case 26:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_star, R.string.app_options_favorite, null, 0, null, 0, 1012);
            case 8:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_star, R.string.app_options_edit_favorites, null, 0, null, 0, 1012);
            case 9:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_star, R.string.app_options_favorite, null, R.string.app_options_favorite_from_blacklist_summary, null, 0, 980);
            case 10:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_info_24dp, R.string.app_options_info, null, 0, null, 0, 1012);
            case 11:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_hourglass_24dp, R.string.app_options_show_usage_stats, null, 0, null, 0, 1012);
            case 12:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_category, R.string.app_options_add_to_category, null, 0, null, 0, 1012);
            case 13:
            case 37:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_eye_crossed_24dp, R.string.app_options_app_list_blacklist_add, null, 0, null, 0, 1012);
            case 15:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_delete_24dp, R.string.app_options_uninstall, null, 0, null, 0, 1012);
            case 16:
                // This remove row uses the clear icon, while ordinals 25 and 29 show the same
                // title with the delete icon.
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_clear_24dp, R.string.app_options_remove, null, 0, null, 0, 1012);
            case 17:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_music_note_24dp, R.string.app_options_music, null, 0, null, 0, 1012);
            case 18:
            case 36:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_edit_24dp, R.string.app_options_edit_icon_or_name, null, 0, null, 0, 1012);
            case 19:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_crop_24dp, R.string.app_options_widget_move_and_resize, null, 0, null, 0, 1012);
            case 20:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_crop_24dp, R.string.app_options_widget_resize, null, 0, null, 0, 1012);
            case 21:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_edit_24dp, R.string.pref_custom_widget_reconfigure, null, 0, null, 0, 1012);
            case 22:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_autorenew_24dp, R.string.widget_replace_clock, null, 0, null, 0, 1012);
            case 23:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_double_arrow_horizontal_24dp, R.string.app_options_widget_fill_screen, null, 0, null, 0, 1012);
            case 24:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_add_24dp, R.string.pref_custom_widget_add, null, 0, null, 0, 1012);
            case 25:
            case 29:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_delete_24dp, R.string.app_options_remove, null, 0, null, 0, 1012);
            case 27:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_alphabet_24dp, R.string.app_options_shortcut_add, null, 0, null, 0, 1012);
            case 28:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.ic_delete_24dp, R.string.app_options_app_list_blacklist_add_shortcut, null, 0, null, 0, 1012);
            case 39:
                return NotificationBuilder.build(notificationBuilder, action, R.drawable.settings_gear, R.string.pref_title, null, 0, null, 0, 1012);
            default:
                // Ordinals without a case, such as 0, 2, 3, 14, 30 to 35 and 38, throw
                // SwitchCaseException, so addOptions must only pass actions that have a case.
                throw new SwitchCaseException(action);
        }
    }

    /**
     * Appends rows for one item to the caller's list and never clears it, so calling it twice on
     * one list repeats rows. A visible, pinnable app that is not hidden, in no list, with sortKey
     * 0, a null badge, the preference on, enabled widget state and not a labelled DialogHandle
     * gets seven rows: APP_INFO, UNINSTALL, EDIT_ICON_OR_NAME, BLACKLIST_ADD_ADVANCED,
     * FAVORITES_ADD, the expanded pop-up row and ADD_TO_CATEGORY.
     */
    public final void addOptions(PackageInfoBase li, ArrayList options) {
        // An item that is not visible gets only the install and remove rows and skips every
        // membership check below.
        if (!li.isVisible()) {
            options.add(buildOption(LauncherAction.INSTALL));
            options.add(buildOption(LauncherAction.REMOVE_UNINSTALLED));
            return;
        }
        // The suggestion-removal row below is offered only in the most-used suggestion mode.
        boolean mostUsedMode = this.launcherSettings.suggestionMode instanceof MostUsedSuggestionMode;
        AppListStore appListStore = (AppListStore) this.appLists;
        boolean savedTo = appListStore.favorites.contains(li);
        boolean contains = appListStore.blacklist.contains(li);
        // Only IconPackInfo items have the hidden flag, sortKey and badge read below; other items
        // skip the uninstall, blacklist, usage and calendar rows and count as sortKey 0.
        boolean isApp = li instanceof IconPackInfo;
        boolean isHidden = false;
        if (isApp && ((IconPackInfo) li).isHidden) {
            isHidden = true;
        }
        if (li.isPinnable()) {
            options.add(buildOption(LauncherAction.APP_INFO));
        }
        if (isApp) {
            if (isHidden) {
                // A hidden app gets the NO_UNINSTALL row with the system-app explanation summary
                // in place of the uninstall row; it is built directly with no icon or title and
                // passes 4 and 222 rather than going through buildOption.
                options.add(NotificationBuilder.build(optionFactory, LauncherAction.NO_UNINSTALL, 0, 0, null, R.string.app_options_system_app_explanation, null, 4, 222));
            } else {
                options.add(buildOption(LauncherAction.UNINSTALL));
            }
            // Bit 16384 of sortKey adds the calendar launch tip; for example, sortKey 16400 (16384
            // plus 16) sets both this bit and the media bit tested below.
            if ((((IconPackInfo) li).sortKey & 16384) == 16384) {
                options.add(NotificationBuilder.build(optionFactory, LauncherAction.CALENDAR_LAUNCH_TIP, 0, 0, null, R.string.pref_calendar_agenda_launch_tip_long, null, 4, 222));
            }
        }
        boolean isDialogHandle = li instanceof DialogHandle;
        // A DialogHandle for which ItemChecks.hasLabel is true gets neither the icon-or-name row
        // nor the pop-up row; any other item gets both, the pop-up one only while the widget state
        // is not DisabledWidgetState.
        if (!isDialogHandle || !ItemChecks.hasLabel((DialogHandle) li)) {
            LauncherAction launcherAction = LauncherAction.EDIT_ICON_OR_NAME;
            options.add(buildOption(launcherAction));
        }
        if (isApp) {
            // Blacklist membership wins over the hidden flag: a hidden app already on the
            // blacklist gets BLACKLIST_REMOVE.
            if (contains) {
                options.add(buildOption(LauncherAction.BLACKLIST_REMOVE));
            } else if (isHidden) {
                options.add(buildOption(LauncherAction.BLACKLIST_ADD));
            } else {
                options.add(buildOption(LauncherAction.BLACKLIST_ADD_ADVANCED));
            }
        }
        // A null badge value means no usage-stats row.
        if (isApp && ((IconPackInfo) li).lazyBadge.getValue() != null) {
            options.add(buildOption(LauncherAction.USAGE_STATS));
        }
        // The preference defaults to true when unset, so suggestion rows show unless it was saved
        // as false.
        if (this.preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true)) {
            // Being on the suggestion blacklist takes precedence; removal is offered only to a
            // current suggestion that is not a favourite.
            if (appListStore.suggestionBlacklist.contains(li)) {
                options.add(buildOption(LauncherAction.SUGGESTIONS_ADD));
            } else if (mostUsedMode && !savedTo && appListStore.suggestions.contains(li)) {
                options.add(buildOption(LauncherAction.SUGGESTIONS_REMOVE));
            }
        }
        // Exactly one favourites row is added: edit for favourites, add-from-blacklist for
        // blacklisted items, and plain add otherwise.
        if (savedTo) {
            options.add(buildOption(LauncherAction.FAVORITES_EDIT));
        } else if (contains) {
            options.add(buildOption(LauncherAction.FAVORITES_ADD_FROM_BLACKLIST));
        } else {
            options.add(buildOption(LauncherAction.FAVORITES_ADD));
        }
        if (!isDialogHandle || !ItemChecks.hasLabel((DialogHandle) li)) {
            if (!(this.customWidgetState instanceof DisabledWidgetState)) {
                LauncherAction popUpAction = LauncherAction.EDIT_POP_UP_EXPANDED;
                options.add(buildEditPopUpOption(popUpAction, li));
            }
        }
        // The media switch is checked only when the app is in mediaApps and the user is
        // subscribed; sortKey bit 16 on its own shows the switch unchecked.
        boolean isMediaApp = appListStore.mediaApps.contains(li) && this.subscriptionStatus.hasSubscription();
        long sortKey = 0;
        if (isApp) {
            sortKey = ((IconPackInfo) li).sortKey;
        }
        if (isMediaApp || (sortKey & 16) == 16) {
            LauncherAction mediaAction = LauncherAction.MEDIA;
            // The switch is on a constant, so only the MEDIA branch runs.
            switch (mediaAction) {
                case MEDIA:
                    // Each switch row takes a fresh id from the shared counter, so rebuilding the
                    // list gives new ids.
                    long itemId = IdGenerator.counter.getAndIncrement();
                    Object colorHelper = ColorResolver.INSTANCE;
                    Context appContext = this.context;
                    options.add(new SwitchItem(itemId, DrawableLoader.load(appContext, R.drawable.ic_music_note_24dp), appContext.getText(R.string.app_options_music), appContext.getText(R.string.app_options_music_summary), isMediaApp));
                    break;
                default:
                    throw new SwitchCaseException(mediaAction);
            }
        }
        // The category row is added for every visible item and always comes last.
        options.add(buildOption(LauncherAction.ADD_TO_CATEGORY));
    }

    /** The look state whose wallpaper colours tint the large FAB (OnboardingViewLambda kind 7); set by whoever shows that dialog. */
    public Object blacklist;

    /** The item store (the registry's AppMapHolder, launcher.WidgetStateStore) that resolves the options' item (ContinuationWrapper). */
    public final AppMapHolder appMap = (AppMapHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppMapHolder.class), null);
}
