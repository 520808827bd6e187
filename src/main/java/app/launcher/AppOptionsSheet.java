/*
 * Builds the option tiles for one launcher item's sheet, all inside the constructor. It picks
 * type-specific entries from the runtime type of the item's info, adds entries tied to where the
 * popup was opened from, and puts common entries (a divider, settings, an optional purchase entry)
 * in front. Actions in one ordinal group are then pulled out and shown as one entry before the
 * adapter is filled. The constructor also wires the icon and label views, the static helper builds
 * a spring scale animation, and the resume hook runs a refresh only when one was requested.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.EmptyLists;
import launcher.IconLoader;
import launcher.PackageInfoBase;

/**
 * Options sheet for a launcher item, listing the options that apply to the item.
 */
public final class AppOptionsSheet extends BaseOptionsSheet {

    public static final AppOptionsSheetCompanion Companion = new AppOptionsSheetCompanion();
    public final ScreenHost itemInfo;
    public final DragLayer dragLayer;
    public final IconLoader launcherState;
    public final PackageInfoBase appInfo;
    public final AppOptionsMenu optionsBuilder;
    public final TileAdapter adapter;
    /**
     * Holds only the actions pulled out of the shown list by the ordinal 34..37 scan, and is empty
     * when none matched; the adapter gets the other list.
     */
    public final List<ActionRequest> options;

    public AppOptionsSheet(WidgetHost widgetHost, SheetArgs args, ActionHandler actionHandler, ScreenHost itemInfo,
                           SheetCallbacks callbacks, DragLayer dragLayer, IconLoader launcherState, SheetConfig config) {
        super(widgetHost, args, callbacks, args.state.getPopupInfo().getLabel());
        this.itemInfo = itemInfo;
        this.dragLayer = dragLayer;
        this.launcherState = launcherState;
        appInfo = args.state.getPopupInfo();

        // The builder makes every ActionRequest below and supplies the lazily built
        // purchase-button data and the single replacement entry, so it must exist before any
        // option is added.
        optionsBuilder = new AppOptionsMenu(this, config.proBadgeTracker, args, itemInfo, config.shortcutRepository,
                config.activityStarter, config.launcherCallbacks, config.packageInfoCache,
                config.permissionManager, config.iconManager, launcherState,
                config.menuStateHolder, config.proBadgeTracker, config.purchaseManager, config.analytics,
                config.dialogHost, config.prefs, config.errorHandler, config.context,
                config.appLists, config.mediaHelper, config.widgetHelper, config.menuContext,
                config.analyticsConsent, config.intentHelper, config.categoryManager, config.widgetManager,
                config.featureGate, actionHandler, config.notificationBuilder);
        DetailsClickHandler clickHandler = new DetailsClickHandler(optionsBuilder);
        adapter = new ViewHostScope(clickHandler);
        List<ActionRequest> defaultOptions;

        // Each branch below tests this value's runtime type in order and sets defaultOptions, and
        // only the first match applies.
        PackageInfoBase info = optionsBuilder.widgetInfo;
        // Starts as the shared empty list and is replaced only by the ParentPopUpItem or
        // NiagaraSettingsItem branches further down, so items opened from elsewhere get no extra
        // entries.
        List<ActionRequest> infoOptions = EmptyLists.empty;
        ItemInfo popupInfo = args.popupInfo;

        if (info instanceof IconPackInfo) {
            defaultOptions = new ArrayList<>();
            optionsBuilder.addOptions(info, (ArrayList) defaultOptions);
        } else if (info instanceof DialogHandle) {
            ArrayList<ActionRequest> popupOptions = new ArrayList<>();
            DialogHandle handle = (DialogHandle) info;

            // Edit entries come first, then the builder's own entries, then the shortcut entries,
            // and the tiles keep this order.
            if (ViewUtils.isEditable(handle)) {
                LauncherAction action = LauncherAction.EDIT_POP_UP_PROMINENT;
                // do not allow recursive editing of pop ups
                if (!(popupInfo instanceof ParentPopUpItem)) {
                    popupOptions.add(optionsBuilder.buildEditPopUpOption(action, handle));
                }
                popupOptions.add(optionsBuilder.buildOption(LauncherAction.EDIT_ICON_OR_NAME_PROMINENT));
            }
            optionsBuilder.addOptions(info, popupOptions);

            // Added and listed gives only the remove-from-app-list entry. Added but not listed
            // gives pin-to-app-list and remove-from-feeds. Not added gives pin-to-favorites and
            // pin-to-app-list.
            if (handle.isShortcutAdded()) {
                if (handle.isAppListed()) {
                    popupOptions.add(optionsBuilder.buildOption(LauncherAction.SHORTCUT_REMOVE_FROM_APP_LIST));
                } else {
                    popupOptions.add(optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
                    popupOptions.add(optionsBuilder.buildOption(LauncherAction.SHORTCUT_REMOVE_FROM_FEEDS));
                }
            } else {
                popupOptions.add(optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_FAVORITES));
                popupOptions.add(optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
            }

            defaultOptions = popupOptions;
        } else if (info instanceof ResizableWidgetItem) {

            List<ActionRequest> widgetOptions = new ArrayList<>();
            if (!(info instanceof ResizableWidgetItem)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            // The favorites edit entry appears only when the starred collection of the cast store
            // already contains this item.
            if (((FeedStore) config.analyticsSettings).starred.containsItem(info)) {
                widgetOptions.add(optionsBuilder.buildOption(LauncherAction.FAVORITES_EDIT));
            }

            if (info.isPinnable()) {
                widgetOptions.add(optionsBuilder.buildOption(LauncherAction.APP_INFO));
            }

            ResizableWidgetItem widget = (ResizableWidgetItem) info;
            // True only when none of the low six flag bits (mask 0x3f) is set, and only then are
            // resize and reconfigure entries offered.
            boolean noSpanFlags = (widget.flags & 0x3f) == 0;

            if (noSpanFlags) {
                // Flag 128 picks the plain resize entry over move-and-resize, and below it also
                // suppresses the fill-screen and replace-clock entries.
                if (widget.hasFlag(128)) {
                    widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_RESIZE));
                } else {
                    widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_MOVE_AND_RESIZE));
                }
                // The platform returns null when no provider is bound to this widget id, so the
                // null test must come before reading widgetFeatures.
                AppWidgetProviderInfo providerInfo = ((WidgetRepository) config.wallpaperStore).appWidgetManager
                        .getAppWidgetInfo(widget.widgetId);
                if (providerInfo != null
                        && FeatureFlags.widgetInfoEnabled
                        && (providerInfo.widgetFeatures & AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE) == AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE) {
                    widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_EDIT));
                }
            }

            if (!widget.hasFlag(128)) {
                widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_FILL_SCREEN));
                widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_REPLACE_CLOCK));
            }

            widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_ADD));
            widgetOptions.add(optionsBuilder.buildOption(LauncherAction.WIDGET_REMOVE));

            defaultOptions = widgetOptions;
        } else if (info instanceof ShortcutItem) {
             defaultOptions = ListUtils.listOf(new ActionRequest[]{
                     optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_FAVORITES),
                     optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
        } else if (info instanceof ActionItem) {
            defaultOptions = ListUtils.listOf(new ActionRequest[]{
                    optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_FAVORITES),
                    optionsBuilder.buildOption(LauncherAction.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
        } else {
            // no options by default
            defaultOptions = infoOptions;
        }

        // An item opened inside a parent popup gets one entry for editing that parent, but only
        // while the parent reports itself available.
        if (popupInfo instanceof ParentPopUpItem) {
            ParentPopUpItem popupItem = (ParentPopUpItem) popupInfo;
            LauncherAction action = LauncherAction.EDIT_PARENT_POP_UP;

            if (popupItem.parent.isAvailable()) {
                infoOptions = Collections.singletonList(optionsBuilder.buildEditPopUpOption(action, popupItem.parent));
            }
        } else if (popupInfo instanceof NiagaraSettingsItem) {
            // The list is assigned to infoOptions first and then filled, so the three tap,
            // swipe-up and icon-type entries land in infoOptions.
            ArrayList<ActionRequest> fabOptions = new ArrayList<>();
            infoOptions = fabOptions;
            fabOptions.add(NotificationBuilder.build(config.notificationBuilder, LauncherAction.NIAGARA_BUTTON_TAP_ACTION, R.drawable.ic_gesture_touch, R.string.app_option_fab_tap_action, null, 0, null, 0, 0x3f4));
            fabOptions.add(NotificationBuilder.build(config.notificationBuilder, LauncherAction.NIAGARA_BUTTON_SWIPE_UP_ACTION, R.drawable.ic_gesture_swipe_up, R.string.app_option_fab_swipe_up_action, null, 0, null, 0, 0x3f4));
            fabOptions.add(NotificationBuilder.build(config.notificationBuilder, LauncherAction.NIAGARA_BUTTON_ICON_TYPE, R.drawable.ic_niagara_outlined, R.string.app_option_fab_use_niagara_icon, null, 0, null, 0, 0x3f4));
        }

        List<ActionRequest> options = new ArrayList<>();
        LauncherAction action = LauncherAction.LAUNCHER_DIVIDER;

        // Each divider takes the next value from the shared counter as its id, so dividers from
        // different sheets get distinct ids.
        options.add(new ActionRequest(action, IdGenerator.counter.getAndIncrement(), 3));
        options.add(optionsBuilder.buildOption(LauncherAction.LAUNCHER_SETTINGS));

        // The purchase entry reads its primary and secondary text from the builder's lazy value,
        // so that value is built only when there is no subscription.
        if (config.proBadgeTracker.hasNoSubscription()) {
            options.add(NotificationBuilder.build(config.notificationBuilder, LauncherAction.LAUNCHER_PRO_SCREEN, R.drawable.ic_niagara_outlined_with_spark, 0, ((PurchaseButtonData) optionsBuilder.lazyEditPopUp.getValue()).primaryText, 0, ((PurchaseButtonData) optionsBuilder.lazyEditPopUp.getValue()).secondaryText, 0, 0x3ac));
        }

        // Final order is divider, settings, optional purchase entry, then infoOptions, then the
        // type-specific defaults.
        options = CallSupport.concat(options, CallSupport.concat(infoOptions, defaultOptions));
        ArrayList<ActionRequest> wallpaperActions = new ArrayList<>();

        // actions with ordinals 34..37 are moved out of the list and replaced by a single entry
        for (ActionRequest item : options) {
            int ordinal = item.action.ordinal();
            if (34 <= ordinal && ordinal < 38) {
                wallpaperActions.add(item);
            }
        }

        // With at least one match, a new list keeps only actions whose ordinal is outside 33..37
        // and appends the builder's single replacement entry at the end. For example, ordinals 10,
        // 35, 36 and 40 become 10, 40 and the replacement entry.
        if (!wallpaperActions.isEmpty()) {
            ArrayList<ActionRequest> nonWallpaperActions = new ArrayList<>();

            for (ActionRequest item : options) {
                int ordinal = item.action.ordinal();
                if (!(ordinal >= 33 && ordinal < 38)) {
                    nonWallpaperActions.add(item);
                }
            }
            nonWallpaperActions.add((ActionRequest) optionsBuilder.lazyPopUpParent.getValue());
            options = nonWallpaperActions;
        }

        this.options = wallpaperActions;
        // Tiles are set before the adapter is attached and the content is shown, so the list
        // appears already filled.
        this.adapter.tiles.setItems(options);
        this.recyclerView.setAdapter(this.adapter);
        this.contentView.setVisibility(View.VISIBLE);

        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
            // The icon image loads in a coroutine on the sheet scope, so the view is made visible
            // first and is filled in later.
            CoroutineUtils.launch(scope, null, new ImageLoadJob(iconView, this, null), 3);

            // Only locked items make the icon tappable, using click action 0 and an edit-icon
            // description for accessibility.
            if (appInfo.isLocked()) {
                iconView.setContentDescription(iconView.getContext().getString(R.string.app_options_edit_icon));
                iconView.setOnClickListener(new OptionClickListener(this, 0));
            }
        }

        labelView.setEnabled(true);
        labelView.setText(appInfo.getLabel());

        // Renamable items turn the label into a focusable button using click action 1, and its
        // description includes the current label.
        if (appInfo.canRename()) {
            labelView.setContentDescription(labelView.getContext().getString(R.string.app_options_rename, appInfo.getLabel()));
            labelView.setOnClickListener(new OptionClickListener(this, 1));
            labelView.setClickable(true);
            labelView.setFocusable(true);
        }
    }

    /**
     * Both scale animators share one spring with a damping ratio of 0.25, which makes it bounce,
     * and stiffness 200, start at scale 1, and end at 350 dp divided by the view's diagonal in dp.
     * For example, a 600 by 800 px view has a 1000 px diagonal, which is 500 dp at density 2,
     * giving an end scale of 0.7.
     */
    public static final SpringAnimator createCircularReveal(AppOptionsSheet appOptionsSheet, View view) {
        SpringAnimation spring = new SpringAnimation();
        spring.setDampingRatio(0.25f);
        spring.setStiffness(200.0f);

        Context context = appOptionsSheet.context;
        float size = 350.0f / ((float) Math.hypot(view.getHeight(), view.getWidth()) / context.getResources().getDisplayMetrics().density);
        SpringAnimator animatorx = new SpringAnimator(view, SpringAnimator.SCALE_X);
        animatorx.spring = spring;
        animatorx.endValue = size;
        animatorx.setStartValue(1.0f);
        SpringAnimator animatory = new SpringAnimator(view, SpringAnimator.SCALE_Y);
        animatory.spring = spring;
        animatory.endValue = size;
        animatory.setStartValue(1.0f);
        return animatory;
    }

    @Override
    public final void onResumeRefresh() {
        super.onResumeRefresh();

        SheetArgs sheetArgs = (SheetArgs) args;
        // The flag is cleared right after launching, so each request gives one refresh on the next
        // resume and later resumes do nothing until the flag is set again.
        if (sheetArgs.pendingRefresh) {
            CoroutineUtils.launch(scope, null, new RefreshAction(this, null), 3);
            sheetArgs.pendingRefresh = false;
        }
    }
}
