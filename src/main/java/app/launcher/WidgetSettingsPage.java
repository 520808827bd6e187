/*
 * Builds the home-widget settings sheet and handles the clicks and dialogs that come from it, with
 * one class whose integer variant picks the behaviour. Variant 2 fills a SheetBuilder with
 * weather, calendar, widget, clock, media-player and battery tiles, reading their checked state
 * from the view model's SharedPreferences. For the add-widget and move-widget entries, it creates
 * two more instances of this class with variants 0 and 1, sharing the same view model and home
 * flag. Those instances get a View and pass it to onViewClicked, and any other variant builds a
 * battery preview confirm dialog on a DialogBuilder.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

public final class WidgetSettingsPage extends NumberedBase implements Function1 {
    // Selects which of the merged bodies in invoke and onViewClicked runs
    public final int variant;
    /**
     * Shared with every child instance created in the variant 2 sheet, so all of them read and
     * change the same preferences and loading state.
     */
    public final OnboardingViewModel viewModel;
    /**
     * In variant 2, true adds the hint message and skips the favorites, settings and purchase
     * entries; in other variants it is passed on to the widget check, the survey task and the
     * confirm dialog.
     */
    public final boolean isHomeMode;

    /**
     * Always sets variant 2, so this is the constructor for the sheet builder; invoke then expects
     * a SheetBuilder.
     */
    public WidgetSettingsPage(OnboardingViewModel onboardingViewModel, boolean isHomeMode) {
        super(1);
        this.variant = 2;
        this.isHomeMode = isHomeMode;
        this.viewModel = onboardingViewModel;
    }

    /**
     * Variants 0 and 1 make invoke expect a View; any value other than 0, 1 or 2 reaches the
     * default branches of both invoke and onViewClicked.
     */
    public WidgetSettingsPage(OnboardingViewModel onboardingViewModel, boolean isHomeMode, int variant) {
        super(1);
        this.variant = variant;
        this.viewModel = onboardingViewModel;
        this.isHomeMode = isHomeMode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 2: {
                SheetBuilder showSheetDialog = (SheetBuilder) obj;
                // Cleared before any title, message or tile is added to the builder.
                showSheetDialog.visible = false;

                showSheetDialog.setTitle(showSheetDialog.getString(R.string.pref_category_home_widget));

                boolean isHomeWidgetPicker = this.isHomeMode;
                // The hint appears only in home mode.
                if (isHomeWidgetPicker) {
                    showSheetDialog.addMessage(showSheetDialog.getString(R.string.pref_category_home_widget_hint), false);
                }
                CharSequence string = showSheetDialog.getString(R.string.pref_weather);
                String weatherSummary = DimenUtils.formatWeatherLocation(showSheetDialog.context, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);
                CalendarItemAction createSpacer = SheetBuilder.createSpacer(R.drawable.ic_sun_24dp);
                OnboardingViewModel onboardingViewModel = this.viewModel;
                ViewToggleHandler weatherToggle = new ViewToggleHandler(onboardingViewModel, 0);
                // WEATHER_ENABLED defaults to false; the tile shows as on only when it is true and
                // a subscription exists, so a stored true without a subscription still shows as
                // off.
                boolean weatherEnabled = onboardingViewModel.preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
                ProBadgeTracker proBadgeTracker = onboardingViewModel.proBadgeTracker;
                showSheetDialog.addTileWithMode("KEY_WEATHER", string, weatherSummary, createSpacer, weatherToggle, weatherEnabled && proBadgeTracker.hasSubscription(), true);

                // The summary joins the calendar-events and show-date labels through the
                // concatenation_comma format string.
                Object[] args = new Object[2];
                Context context = showSheetDialog.context;
                args[0] = context.getString(R.string.pref_calendar_home_events);
                args[1] = context.getString(R.string.pref_show_date);
                String concatMenuEntries2 = context.getString(R.string.concatenation_comma, args);
                CharSequence stringRes = showSheetDialog.getString(R.string.pref_home_widget_calendar);
                DialogController.showItemsDialog(showSheetDialog, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", stringRes, concatMenuEntries2, SheetBuilder.createSpacer(R.drawable.ic_calendar_24dp), new DismissRunnable(onboardingViewModel, 2), false, 96);

                // The child instances made here, with variants 0 and 1, are the click handlers for
                // these two entries; they receive the clicked View.
                DialogController.showItemsDialog(showSheetDialog, "KEY_WIDGETS", showSheetDialog.getString(R.string.pref_custom_widget_add), null, SheetBuilder.createSpacer(R.drawable.ic_widget_24dp), new WidgetSettingsPage(onboardingViewModel, isHomeWidgetPicker, 0), false, 100);
                DialogController.showItemsDialog(showSheetDialog, "KEY_MOVE_HOME_WIDGET", showSheetDialog.getString(R.string.pref_move_home_widget), null, SheetBuilder.createSpacer(R.drawable.ic_unfold_more_24dp), new WidgetSettingsPage(onboardingViewModel, isHomeWidgetPicker, 1), false, 100);

                SharedPreferences sharedPreferences = onboardingViewModel.preferences;
                // The cast assumes paddingController is a DeviceProfile, or it throws
                // ClassCastException; when the clock is swapped with the widget, the clock entry
                // becomes a plain item with a disabled-by-widget summary instead of a toggle.
                boolean clockAvailable = !((DeviceProfile) onboardingViewModel.paddingController).swapClockWithWidget;
                if (clockAvailable) {
                    CharSequence stringRes3 = showSheetDialog.getString(R.string.pref_show_clock);
                    // SHOW_CLOCK defaults to true, so the toggle starts on until the preference is
                    // written.
                    boolean showClock = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
                    DialogController.showEditDialog(showSheetDialog, "dralalio.launcher.key.SHOW_CLOCK", stringRes3, null, null, new ViewToggleHandler(onboardingViewModel, 1), showClock, false, 76);
                } else {
                    DialogController.showItemsDialog(showSheetDialog, "dralalio.launcher.key.SHOW_CLOCK", showSheetDialog.getString(R.string.pref_show_clock), showSheetDialog.getString(R.string.pref_show_clock_summary_disabled_by_widget), null, new ClockDisabledHandler(showSheetDialog, 4), false, 104);
                }
                NotificationDotsController notificationDotsController = (NotificationDotsController) onboardingViewModel.notificationDots;
                boolean isDotsActive = notificationDotsController.isDotsActive();
                CharSequence stringRes4 = showSheetDialog.getString(R.string.pref_media_player);
                CharSequence stringRes5 = showSheetDialog.getString(R.string.pref_media_player_summary);
                // SHOW_MEDIA_PLAYER defaults to true but shows as on only while dots are active;
                // isDotsActive is also handed to ShowMediaPlayerAction.
                boolean showMediaPlayer = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && isDotsActive;
                DialogController.showEditDialog(showSheetDialog, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", stringRes4, stringRes5, null, new ShowMediaPlayerAction(isDotsActive, onboardingViewModel, showSheetDialog), showMediaPlayer, false, 72);
                CharSequence stringRes6 = showSheetDialog.getString(R.string.pref_show_battery);
                // SHOW_BATTERY defaults to false and, like weather, shows as on only with a
                // subscription.
                boolean showBattery = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && proBadgeTracker.hasSubscription();
                DialogController.showEditDialog(showSheetDialog, "dralalio.launcher.key.SHOW_BATTERY", stringRes6, null, null, new ViewToggleHandler(onboardingViewModel, 2), showBattery, true, 12);

                // Outside home mode a divider, favorites and settings entries follow; the purchase
                // entry is added only when there is no subscription.
                if (!isHomeWidgetPicker) {
                    showSheetDialog.addDivider();
                    DialogController.showItemsDialog(showSheetDialog, "KEY_EDIT_FAVORITES", showSheetDialog.getString(R.string.app_options_edit_favorites), null, SheetBuilder.createSpacer(R.drawable.ic_star), new DismissRunnable(onboardingViewModel, 1), false, 100);
                    DialogController.showItemsDialog(showSheetDialog, "KEY_SETTINGS_BUTTON", showSheetDialog.getString(R.string.pref_title), null, SheetBuilder.createSpacer(R.drawable.settings_gear), new SettingsButtonHandler(onboardingViewModel, showSheetDialog, 0), false, 100);
                    boolean hasSubscription = proBadgeTracker.hasSubscription();
                    if (!hasSubscription) {
                        PurchaseButtonData createPurchaseButton = ((ProPurchaseManager) onboardingViewModel.proPurchaseManager).createPurchaseButton(true, PurchaseOrigin.BOTTOM_HSI);
                        DialogController.showItemsDialog(showSheetDialog, "KEY_NIAGARA_PRO", createPurchaseButton.primaryText, createPurchaseButton.secondaryText, SheetBuilder.createSpacer(R.drawable.ic_niagara_outlined_with_spark), new NiagaraProHandler(createPurchaseButton, 2), false, 96);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Here the argument must be a View, unlike the SheetBuilder of variant 2 and the
                // DialogBuilder of the default branch; any other type throws ClassCastException.
                onViewClicked((View) obj);
                return Unit.INSTANCE;
            }
            case 0: {
                onViewClicked((View) obj);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any variant other than 0, 1 or 2: it builds a battery preview dialog
                // with a preview layout and then hands it to the confirm-dialog flow with the
                // subscription and purchase objects.
                DialogBuilder showConfirmDialog = (DialogBuilder) obj;
                showConfirmDialog.setTitle(showConfirmDialog.getString(R.string.pref_show_battery));
                showConfirmDialog.featurePreview = true;
                showConfirmDialog.setContentView(R.layout.dialog_content_at_a_glance_preview, new ViewToggleHandler(this.viewModel, 9));
                boolean isHomeWidgetPicker = this.isHomeMode;
                DialogController.showConfirmDialog(showConfirmDialog, this.viewModel.proBadgeTracker, this.viewModel.proPurchaseManager, isHomeWidgetPicker, false, null, new SettingsToggleContinuation(this.viewModel, null, 3), 24);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs for variants 0 and 1; variant 0 takes its own branch, and variant 1 falls to the
     * default path.
     */
    public final void onViewClicked(View view) {
        boolean isHomeWidgetPicker = this.isHomeMode;
        OnboardingViewModel onboardingViewModel = this.viewModel;
        switch (variant) {
            case 0: {
                // The widget check uses the grouped feed and the home flag; loading is turned on
                // only when a widget can be added, and nothing happens otherwise.
                ConsentPageBuilder page = ((FeedStore) onboardingViewModel.feedStore).groupedFeed;
                if (((WidgetCreator) onboardingViewModel.widgetAction).canAddWidget(page, isHomeWidgetPicker)) {
                    onboardingViewModel.setLoading(true);
                    return;
                }
                return;
            }
            default: {
                // Loading is turned on first, so it is already set when the event is logged and
                // DelayedSurveyTask is launched on the view model's scope.
                onboardingViewModel.setLoading(true);
                onboardingViewModel.logger.logEvent();
                CoroutineUtils.launch(onboardingViewModel.scope, null, new DelayedSurveyTask(isHomeWidgetPicker, onboardingViewModel, null), 3);
                return;
            }
        }
    }
}
