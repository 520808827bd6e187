/*
 * Builds several settings bottom sheets and handles their clicks from one Kotlin function object
 * whose integer kind picks the behaviour. invoke is the entry point: kinds 0, 4, 6 and 7, and any
 * value outside 0 to 8, cast the argument to a SheetBuilder and fill a sheet in buildPreferences,
 * while kinds 1, 2, 3, 5 and 8 cast it to a View and run handleClick. Sheets create new instances
 * as click callbacks, so kinds chain: the calendar sheet wires kind 3, the notification summary
 * sheet wires kind 5, and the uninstall sheet wires kind 8. All shared state is read from the host
 * view model and its SharedPreferences.
 */
package app.launcher;

import launcher.DeferredSource;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.notification.NotificationListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda and implements Function1 so one instance can be passed wherever a
 * one-argument callback is expected, either a sheet builder or a click handler; the argument type
 * must match the kind, or the cast in invoke throws ClassCastException.
 */
public final class DismissRunnable extends Lambda implements Function1 {
    // Selects which sheet builder or click handler this instance runs.
    public final int kind;
    /**
     * View model that supplies the preferences, controllers and dialog manager every branch reads
     * or acts on; each new instance created inside a branch reuses this same view model.
     */
    public final OnboardingViewModel host;

    /**
     * Fills the given sheet for the current kind. Only kinds 0, 4, 6 and 7 have their own branch,
     * and any other kind that reaches this method falls through to the uninstall sheet.
     */
    public final void buildPreferences(SheetBuilder sheet) {
        // Boxed keys used below to identify rows and buttons, while other rows use string keys or
        // plain ints.
        Integer zeroI = 0;
        Integer oneI = 1;
        Integer twoI = 2;
        int type = this.kind;
        OnboardingViewModel viewModel = this.host;
        switch (type) {
            case 0:
                {
                    sheet.setTitle(sheet.getString(R.string.pref_app_integrations));
                    // The Sesame toggle's initial checked state comes from the shortcut options
                    // and is also captured by the action, so the action is built with the value
                    // shown at build time.
                    boolean sesameEnabled = ((ShortcutOptions) viewModel.shortcutOptions).isEnabled();
                    sheet.addTileWithMode("KEY_SESAME", sheet.getString(R.string.pref_sesame_integration), sheet.getString(R.string.pref_sesame_integration_summary), sheet.createIndexedTile(R.drawable.ic_sesame_24dp), new ToggleIntegrationAction(viewModel, sesameEnabled, 0), sesameEnabled, true);
                    DialogController.showItemsDialog(sheet, "KEY_KLWP", sheet.getString(R.string.klwp_integration), sheet.getString(R.string.klwp_integration_summary), sheet.createIndexedTile(R.drawable.ic_klwp_24dp), new IntegrationAction(sheet, 3), false, 96);
                    return;
                }
            case 4:
                {
                    // Hides the sheet while its rows are added.
                    sheet.visible = false;
                    sheet.setTitle(sheet.getString(R.string.pref_home_widget_calendar));
                    CharSequence showDateTitle = sheet.getString(R.string.pref_show_date);
                    CharSequence showDateSummary = sheet.getString(R.string.pref_calendar_agenda_launch_tip_short);
                    // Missing preference defaults to true, so the date is shown until the user
                    // turns it off.
                    boolean showCalendar = viewModel.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
                    DialogController.showEditDialog(sheet, "dralalio.launcher.key.SHOW_CALENDAR", showDateTitle, showDateSummary, null, new ToggleAction(viewModel, 3), showCalendar, false, 72);
                    // Events show as on only when the stored flag is true and the calendar reports
                    // ready; with no calendar access the row stays off even if the preference was
                    // saved as true.
                    boolean eventsEnabled = viewModel.preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && viewModel.calendar.isReady();
                    DialogController.showEditDialog(sheet, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", sheet.getString(R.string.pref_calendar_home_events), null, SheetBuilder.createSpacer(R.drawable.ic_event_24dp), new ToggleAction(viewModel, 4), eventsEnabled, true, 4);
                    // The filter row's click runs kind 3, which checks calendar readiness again at
                    // click time.
                    DialogController.showItemsDialog(sheet, "KEY_CALENDAR_FILTER", sheet.getString(R.string.pref_calendar_filter), null, SheetBuilder.createSpacer(R.drawable.ic_filter_alt_24dp), new DismissRunnable(viewModel, 3), true, 36);
                    return;
                }
            case 6:
                {
                    sheet.setTitle(sheet.getString(R.string.notification_summary));
                    sheet.addMessage(sheet.getString(R.string.notification_summary_experimental_note), false);
                    DialogController.showItemsDialog(sheet, zeroI, sheet.getString(R.string.notification_summary_reduce_interruptions), sheet.getString(R.string.notification_summary_reduce_interruptions_summary), sheet.createIndexedTile(R.drawable.ic_snooze), null, false, 80);
                    DialogController.showItemsDialog(sheet, oneI, sheet.getString(R.string.notification_summary_no_missing_out), sheet.getString(R.string.notification_summary_no_missing_out_summary), sheet.createIndexedTile(R.drawable.ic_urgent_message), null, false, 80);
                    NotificationListener listener = NotificationListenerRef.getListener();
                    // The batching rows appear only when a listener instance exists and
                    // notification listener access is enabled; otherwise the sheet offers a single
                    // button to grant access.
                    if (listener != null && ((NotificationDotsController) viewModel.notificationDots).isNotificationListenerEnabled()) {
                        List hiddenApps = ((FeedStore) viewModel.feedStore).batchedAppsFeed.items;
                        // With no batched apps, e.g. an empty items list, the plural resource is
                        // read with quantity 0 to produce a prompt; otherwise the app names are
                        // joined by the shared formatter.
                        String appsSummary = hiddenApps.isEmpty()
                                ? sheet.context.getResources().getQuantityString(R.plurals.select_apps, 0, zeroI)
                                : CollectionUtils.joinToString(hiddenApps, null, null, null, AppNameFormatter.INSTANCE, 31);
                        // The choose-apps, silent and conversations rows need an active summary
                        // batcher; without one only the enable/disable buttons below are added.
                        if (listener.summaryBatcher != null) {
                            DialogController.showItemsDialog(sheet, twoI, sheet.getString(R.string.notification_summary_choose_apps), appsSummary, null, new NavigateAction(viewModel, sheet, 1), false, 104);
                            CharSequence silentTitle = sheet.getString(R.string.notification_summary_include_silent);
                            CharSequence silentSummary = sheet.getString(R.string.notification_summary_include_silent_summary);
                            SharedPreferences preferences = viewModel.preferences;
                            // Silent notifications default to excluded from batching, while
                            // conversations below default to excluded from the batch (true).
                            boolean batchSilent = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                            DialogController.showEditDialog(sheet, 3, silentTitle, silentSummary, null, new ToggleAction(viewModel, 5), batchSilent, false, 72);
                            CharSequence conversationsTitle = sheet.getString(R.string.notification_summary_exclude_conversations);
                            CharSequence conversationsSummary = sheet.getString(R.string.notification_summary_exclude_conversations_summary);
                            boolean excludeConversations = preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
                            DialogController.showEditDialog(sheet, 4, conversationsTitle, conversationsSummary, null, new ToggleAction(viewModel, 6), excludeConversations, false, 72);
                        }
                        // The batcher's presence decides which of the two buttons reads as the
                        // current state, so this call runs whether or not the rows above were
                        // added.
                        sheet.addEnableToggleButtons(listener.summaryBatcher != null, new BatchNotificationTask(viewModel, 1), new SettingsDispatcher(viewModel, 20, listener));
                    } else {
                        // Kind 5 launches the sync coroutine on the DI module's scope when
                        // pressed.
                        sheet.addPositiveButton(sheet.getString(R.string.notification_onboarding_button_allow_notification_access), null, new DismissRunnable(viewModel, 5));
                    }
                    return;
                }
            case 7:
                {
                    sheet.setTitle(sheet.getString(R.string.notifications));
                    CharSequence previewsTitle = sheet.getString(R.string.pref_notification_previews);
                    CharSequence previewsSummary = sheet.getString(R.string.notification_onboarding_title);
                    DrawableLoaderCoroutine previewsIcon = sheet.createIndexedTile(R.drawable.ic_message_24dp);
                    boolean dotsEnabled = ((NotificationDotsController) viewModel.notificationDots).dotsEnabled;
                    DialogController.showEditDialog(sheet, zeroI, previewsTitle, previewsSummary, previewsIcon, new ToggleAction(viewModel, 7), dotsEnabled, false, 64);
                    NotificationListener listener = NotificationListenerRef.getListener();
                    // The batcher is null both when no listener exists and when the listener has
                    // no batcher, and both cases are treated the same below.
                    DeferredSource batcher;
                    if (listener != null) {
                        batcher = listener.summaryBatcher;
                    } else {
                        batcher = null;
                    }
                    boolean dotsActive = ((NotificationDotsController) viewModel.notificationDots).isDotsActive();
                    String arrivalText;
                    if (batcher != null) {
                        arrivalText = batcher.getArrivalText();
                    } else {
                        arrivalText = null;
                    }
                    // When the batcher gives an arrival text, it is joined to the description with
                    // the dot-concatenation string; otherwise the description is shown alone.
                    String description = arrivalText != null
                            ? DimenUtils.formatText(sheet.context, R.string.concatenation_dot, 0, R.string.notification_summary_description, arrivalText, null, 18)
                            : sheet.context.getString(R.string.notification_summary_description);
                    CharSequence summaryTitle = sheet.getString(R.string.notification_summary);
                    DrawableLoaderCoroutine summaryIcon = sheet.createIndexedTile(R.drawable.ic_inbox_niagara_river);
                    // The summary toggle reads as on only if a batcher exists and dots are active,
                    // e.g. a batcher with dots inactive shows off.
                    boolean summaryEnabled = batcher != null && dotsActive;
                    DialogController.showEditDialog(sheet, oneI, summaryTitle, description, summaryIcon, new ToggleAction(viewModel, 8), summaryEnabled, false, 64);
                    return;
                }
            default:
                {
                    // Uninstall sheet, reached for any kind without its own branch above.
                    sheet.setTitle(sheet.getString(R.string.uninstall_launcher));
                    sheet.addMessage(sheet.getString(R.string.uninstall_launcher_text), false);
                    DialogController.showItemsDialog(sheet, oneI, sheet.getString(R.string.pref_contact_us), null, sheet.createIndexedTile(R.drawable.ic_mail), new NavigateAction(viewModel, sheet, 2), false, 100);
                    // Kind 8 runs handleClick's default branch, which uninstalls the package.
                    DialogController.showItemsDialog(sheet, twoI, sheet.getString(R.string.app_options_uninstall), null, sheet.createIndexedTile(R.drawable.ic_delete_24dp), new DismissRunnable(viewModel, 8), false, 100);
                    DialogController.addCancelButton(sheet);
                    return;
                }
        }
    }

    /**
     * Runs the click behaviour for the current kind; any kind without its own branch, including 8,
     * uninstalls the package for the current user.
     */
    public final void handleClick(View view) {
        int i = this.kind;
        OnboardingViewModel viewModel = this.host;
        switch (i) {
            case 1:
                {
                    // Clears the loading state before applying the setup screen, built from the
                    // blur controller's store, action and config.
                    viewModel.setLoading(false);
                    ScreenHost screenHost = viewModel.screenHost;
                    SetupParams params = screenHost.blurController;
                    WallpaperStore store = params.store;
                    SuspendingAction action = params.action;
                    SessionConfig config = params.config;
                    SetupTask applyAction = new SetupTask(null, action, config, store);
                    screenHost.applyScreen(applyAction);
                    return;
                }
            case 2:
                {
                    // Kind 4 makes the new instance build the calendar sheet when the dialog
                    // manager invokes it.
                    DismissRunnable calendarSheet = new DismissRunnable(viewModel, 4);
                    ((DialogManagerImpl) viewModel.dialogManager).showSheet(calendarSheet);
                    return;
                }
            case 3:
                {
                    BatchNotificationTask task = new BatchNotificationTask(viewModel, 0);
                    // With the calendar ready the batched notifications are sent at once; without
                    // it a dialog titled with the calendar filter string is shown.
                    if (viewModel.calendar.isReady()) {
                        task.sendBatchedNotifications();
                    } else {
                        KeepDisabledAction keepDisabled = new KeepDisabledAction(viewModel, R.string.pref_calendar_filter, 0, 0);
                        DialogController.showDialog(viewModel.dialogManager, keepDisabled);
                    }
                    return;
                }
            case 5:
                {
                    DiModuleB module = viewModel.diModule;
                    // Calling getClass throws NullPointerException if the module is null, so a
                    // missing module fails here instead of inside the coroutine.
                    module.getClass();
                    SyncCoroutine coroutine = new SyncCoroutine(module, null);
                    // Launches the sync on the module's own scope, so it is not bound to this
                    // click or sheet.
                    CoroutineUtils.launch(module.scope, null, coroutine, 3);
                    return;
                }
            default:
                {
                    ComponentName component = PageKind.component;
                    UserHandle user = ((ItemHolderImpl) viewModel.itemHolder).user;
                    // Pairs the fixed component with the item holder's user so the uninstall
                    // targets that profile's copy.
                    ComponentKey shortcutRef = new ComponentKey(component, user);
                    ((AppActionHandler) viewModel.actionHandler).uninstallPackage(shortcutRef);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                buildPreferences((SheetBuilder) p0);
                return unit;
            case 1:
                handleClick((View) p0);
                return unit;
            case 2:
                handleClick((View) p0);
                return unit;
            case 3:
                handleClick((View) p0);
                return unit;
            case 4:
                buildPreferences((SheetBuilder) p0);
                return unit;
            case 5:
                handleClick((View) p0);
                return unit;
            case 6:
                buildPreferences((SheetBuilder) p0);
                return unit;
            case 7:
                buildPreferences((SheetBuilder) p0);
                return unit;
            case 8:
                handleClick((View) p0);
                return unit;
            default:
                buildPreferences((SheetBuilder) p0);
                return unit;
        }
    }

    public DismissRunnable(OnboardingViewModel viewModel, int i) {
        // Arity 1 matches Function1, since each instance takes exactly one argument.
        super(1);
        this.kind = i;
        this.host = viewModel;
    }
}
