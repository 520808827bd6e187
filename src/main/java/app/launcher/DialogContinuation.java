/*
 * Bundles many unrelated one-argument callbacks into one class. invoke picks a body by switchId
 * and casts both its argument and the captured target to the types that body expects, so the id
 * given at construction must match what target holds and what callers pass. Most dialog ids go to
 * showDialog, which fills a DialogBuilder through DialogController helpers. Ids 0 and 18 go to
 * onFailure, ids 12 and 20 go to applyLabelsAndIcons, and the rest run inline in invoke. Case 3
 * can also build a second instance with id 3 over a loaded task and hand it to
 * DialogController.showDialog, which later calls it back with a builder. Both fields are final, so
 * an instance's behavior is fixed once it is built.
 */
package app.launcher;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.database.Cursor;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.utils.futures.SettableFuture;

import dralalio.launcher.R;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.util.SwitchCaseException;

import launcher.WidgetStateStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Shared single-argument callback; switchId selects which body runs and target is the captured value.
 */
public final class DialogContinuation extends Lambda implements Function1 {

    /**
     * Picks the body in invoke, showDialog, onFailure and applyLabelsAndIcons. Each of those
     * switches sends ids it does not list to its default case, so the same id can land on
     * different defaults depending on which method is called.
     */
    public final int switchId;
    /**
     * Its type depends on switchId, and each body casts it without a check. A mismatch shows up as
     * a ClassCastException when the callback runs, not when it is built.
     */
    public final Object target;

    /**
     * The parameter names do not describe their use: the first becomes switchId and the second
     * becomes target. super(1) declares an arity of one for the Kotlin function.
     */
    public DialogContinuation(int initialCapacity, Object descriptionResId) {
        super(1);
        this.switchId = initialCapacity;
        this.target = descriptionResId;
    }

    /**
     * For id 0, target is a DeferredFutureWrapper. A null throwable means normal completion, and
     * the delegate must then already be done. A cancellation cancels the delegate, and any other
     * error is passed on with its cause unwrapped one level. Every other id, in practice 18,
     * treats target as an ObjectAnimator and cancels it whatever the argument.
     */
    public final void onFailure(Throwable it) {
        switch (this.switchId) {
            case 0:
                boolean z = false;
                // z becomes true only when the delegate is not yet done, and that case fails the
                // requirement below. A finished delegate returns quietly.
                if (it == null) {
                    if (!((DeferredFutureWrapper) this.target).delegate.isDone()) {
                        z = true;
                    }
                    if (!z) {
                        return;
                    }
                    throw new IllegalArgumentException("Failed requirement.".toString());
                } else if (it instanceof CancellationException) {
                    ((DeferredFutureWrapper) this.target).delegate.cancel(true);
                    return;
                } else {
                    SettableFuture settableFuture = ((DeferredFutureWrapper) this.target).delegate;
                    // Only one level is unwrapped. A wrapper exception whose cause is an
                    // IOException fails the delegate with that IOException, while an exception
                    // with no cause is set as it is.
                    Throwable cause = it.getCause();
                    if (cause != null) {
                        it = cause;
                    }
                    settableFuture.setException(it);
                    return;
                }
            // Id 18 lands here. The throwable is ignored and only the animation is cancelled.
            default:
                ((ObjectAnimator) this.target).cancel();
                return;
        }
    }

    /**
     * Fills a dialog for ids 1, 3, 5, 7, 13, 16, 17, 19 and 22; any other id, such as 27, gets the
     * no-favorites dialog, so a new dialog id must get its own case or it shows that content.
     */
    public final void showDialog(DialogBuilder dialogHost) {
        switch (this.switchId) {
            case 1:
                // The message joins the title and explanation strings into one text. For this id,
                // target is a SettingsController.
                DialogController.setMessage(dialogHost, AudioStreamMapper.joinText(dialogHost, R.string.hide_apps_optimize_app_list, R.string.hide_apps_explanation), false, false, 6);
                // The trailing int arguments to the DialogController helpers are passed through
                // unchanged; they must stay in step with which of the preceding arguments are
                // given.
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.hide_apps_title), null, false, false, false, null, 62);
                // The cancel label goes on the button set by setPositiveButton. Pressing it runs
                // ActionRunner kind 0 on the same SettingsController.
                DialogController.setPositiveButton(dialogHost, dialogHost.getString(R.string.button_cancel), new ActionRunner((SettingsController) this.target, null, 0), 2);
                // Dismissal runs OnboardingViewLambda kind 1 on the same controller, separately
                // from the button action.
                dialogHost.setOnDismissListener(new OnboardingViewLambda(1, (SettingsController) this.target));
                return;
            case 3: {
                // The calendar card: the loaded task's weather strip and week of events, as CalendarAdapter lists them.
                CalendarLoadTask task = (CalendarLoadTask) this.target;
                // services supplies most of the adapter's dependencies. AppRepository,
                // WeatherSettings and ErrorHandler come from the root scope through get.
                AppServices services = task.services;
                dialogHost.setTitle(dialogHost.getString(R.string.calendar_dialog_title));
                // The content callback casts the view it receives to RecyclerView, so the view
                // handed over for calendar_dialog_content must be one.
                dialogHost.setContentView(R.layout.calendar_dialog_content, (sheet, view) -> {
                    RecyclerView list = (RecyclerView) view;
                    // The layout manager is created from the list's own context. Without one, a
                    // RecyclerView lays out no rows.
                    list.setLayoutManager(new LinearLayoutManager(list.getContext()));
                    // The adapter gets a ContextThemeWrapper with theme id 0 over the list's
                    // context and false as its second argument. Every other argument comes from
                    // the task or its services.
                    list.setAdapter(new CalendarAdapter(task, false, new ContextThemeWrapper(list.getContext(), 0), task.manager,
                            services.payload, services.scope, services.proBadgeTracker, (AppRepository) get(AppRepository.class),
                            services.constantsHolder, (WeatherSettings) get(WeatherSettings.class), (ErrorHandler) get(ErrorHandler.class),
                            (ThemeProvider) services.themeProvider, (PreviewFeature) services.previewFeature));
                    return Unit.INSTANCE;
                });
                return;
            }
            case 5:
                dialogHost.setTitle(dialogHost.getString(R.string.app_options_edit_icon_or_name));
                AppOptionsMenu appOptionsMenu = (AppOptionsMenu) this.target;
                // The explanation string is formatted with the label of the menu's widget info as
                // its single argument.
                DialogController.setMessage(dialogHost, dialogHost.context.getString(R.string.app_options_edit_icon_or_name_explanation_v2, new Object[]{appOptionsMenu.widgetInfo.getLabel()}), false, false, 6);
                // configureDialog gets a null action here, so the show-me-how button carries no
                // ActionRunner of its own.
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.button_show_me_how), null, false, false, false, null, 62);
                return;
            case 7:
                dialogHost.setTitle(dialogHost.getString(R.string.error_unknown));
                // Target is an IconErrorInfo, and its iconName fills the error message.
                DialogController.setMessage(dialogHost, dialogHost.context.getString(R.string.error_icon_not_found, new Object[]{((IconErrorInfo) this.target).iconName}), false, false, 6);
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.button_okay), null, false, false, false, null, 62);
                return;
            case 13:
                dialogHost.setTitle(dialogHost.getString(R.string.pref_lock_screen_implementation));
                // The builder is marked as a feature preview before its content is set. The
                // content binder is the shared LauncherIconBinder instance.
                dialogHost.featurePreview = true;
                dialogHost.setContentView(R.layout.dialog_content_enable_setting, LauncherIconBinder.INSTANCE);
                // Both message strings are joined through the double-newline concatenation
                // resource.
                DialogController.setMessage(dialogHost, DimenUtils.formatText(dialogHost.context, R.string.concatenation_double_newline, R.string.accessibility_service_disabled_v2, R.string.accessibility_service_summary_v2, null, null, 24), false, false, 6);
                // The understand button runs LauncherActionContinuation kind 3 on the
                // AccessibilityContext target.
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.button_i_understand), null, false, false, false, new LauncherActionContinuation((AccessibilityContext) this.target, null, 3), 30);
                // The label is chosen when the dialog is built: disable when the lock action is
                // enabled, keep-disabled otherwise. Both labels run the same ActionRunner kind 2.
                DialogController.setPositiveButton(dialogHost, dialogHost.getString(((AccessibilityContext) this.target).isLockActionEnabled() ? R.string.button_disable : R.string.button_keep_disabled), new ActionRunner((AccessibilityContext) this.target, null, 2), 2);
                return;
            case 16:
                DialogController.setMessage(dialogHost, AudioStreamMapper.joinText(dialogHost, R.string.samsung_recent_gesture_title, R.string.samsung_recent_gesture_description), false, false, 6);
                // Target is a HomeButtonHandler, and the only action given is ActionRunner kind 3.
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.button_i_understand), null, false, false, false, new ActionRunner((HomeButtonHandler) this.target, null, 3), 30);
                return;
            case 17:
                DialogController.setMessage(dialogHost, AudioStreamMapper.joinText(dialogHost, R.string.morning_mode_no_notifications, R.string.please_enable_notifications), false, false, 6);
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.button_change_settings), null, false, false, false, new ConfirmAction((MorningModeChecker) this.target), 30);
                // Clears the cancel action, so ConfirmAction on the change-settings button is the
                // only action given here.
                dialogHost.setCancelAction(null);
                return;
            case 19:
                dialogHost.setTitle(dialogHost.getString(R.string.pro_feature_discovered));
                // The preview is driven by the FabIconBinder's launcherState with false as its
                // flag. The cancel action is then cleared.
                dialogHost.showFeaturePreview(((FabIconBinder) this.target).launcherState, false);
                dialogHost.setCancelAction(null);
                return;
            case 22:
                DialogController.setMessage(dialogHost, AudioStreamMapper.joinText(dialogHost, R.string.account_please_enter_email, R.string.purchase_email_required), false, false, 6);
                // Target is a ReminderFlag, and the continue button runs ActionRunner kind 5.
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.button_continue), null, false, false, false, new ActionRunner((ReminderFlag) this.target, null, 5), 30);
                return;
            default:
                // Target is cast to StateHolder. An id that reaches this branch with a different
                // target type fails with a ClassCastException.
                DialogController.setMessage(dialogHost, AudioStreamMapper.joinText(dialogHost, R.string.dialog_no_favorites_title, R.string.add_to_favorites_explanation), false, false, 6);
                DialogController.configureDialog(dialogHost, dialogHost.getString(R.string.dialog_no_favorites_positive), null, false, false, false, null, 62);
                // The negative label goes on the button set through setPositiveButton, which runs
                // ActionRunner kind 6.
                DialogController.setPositiveButton(dialogHost, dialogHost.getString(R.string.dialog_no_favorites_negative), new ActionRunner((StateHolder) this.target, null, 6), 2);
                return;
        }
    }

    /**
     * Resolves a dependency by class from the service locator's root scope, passing null for the
     * first and third arguments. Only showDialog case 3 calls it.
     */
    private static Object get(Class type) {
        return ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /**
     * Dispatches on switchId. Every id returns Unit except 10, which returns a Boolean, and 11,
     * which returns whatever the EditorAction gives. Ids 1, 5, 7, 13, 16, 17, 19, 22 and 27 build
     * a dialog. Any id not listed, such as 28 or a negative id, runs the query-result default.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.switchId) {
            case 0:
                onFailure((Throwable) o);
                return Unit.INSTANCE;
            case 1:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            case 2: {
                // Id 2 reads calendar rows from the cursor into the ArrayList target. The cursor
                // moves on from its current position and is not closed here.
                Cursor cursor = (Cursor) o;
                // Column indices are looked up once, before the loop, rather than for every row.
                int idIndex = cursor.getColumnIndex("_id");
                int displayNameIndex = cursor.getColumnIndex("calendar_displayName");
                int accountNameIndex = cursor.getColumnIndex("account_name");
                int colorIndex = cursor.getColumnIndex("calendar_color");
                while (cursor.moveToNext()) {
                    // Rows with a null _id are skipped. Other null columns fall back to an empty
                    // string or color 0. For example, a row with _id 5 and no name, account or
                    // color yields CalendarInfo(0, 5, "", "").
                    Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                    if (id != null) {
                        long calendarId = id;
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        if (displayName == null) {
                            displayName = "";
                        }
                        String accountName = cursor.isNull(accountNameIndex) ? null : cursor.getString(accountNameIndex);
                        String account = accountName == null ? "" : accountName;
                        Integer color = cursor.isNull(colorIndex) ? null : cursor.getInt(colorIndex);
                        int colorValue = color != null ? color.intValue() : 0;
                        // CalendarInfo takes the color first, then the id, the name and the
                        // account.
                        CalendarInfo calendar = new CalendarInfo(colorValue, calendarId, displayName, account);
                        ((ArrayList) this.target).add(calendar);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // WidgetSettingsManager.loadCalendarEvents: the calendar card has loaded; the manager re-snapshots its widgets
                // and the card shows in a dialog (built by showDialog 3 over the task).
                if (o instanceof CalendarLoadTask) {
                    ((CalendarLoadTask) o).manager.notifyStateChanged();
                    // The manager is notified before the dialog is requested. The new id 3
                    // instance captures the task, so the builder callback comes back through the
                    // DialogBuilder branch below into showDialog case 3.
                    DialogController.showDialog(((CalendarLoadTask) o).services.dialogHost, new DialogContinuation(3, o));
                    return Unit.INSTANCE;
                }
                if (o instanceof DialogBuilder) {
                    showDialog((DialogBuilder) o);
                    return Unit.INSTANCE;
                }
                // Any other argument is taken as a UiEvent, and target as an EventRelay whose
                // channel receives it. Id 3 instances therefore serve three argument types,
                // checked in this order.
                UiEvent event = (UiEvent) o;
                DialogController.send(((EventRelay) this.target).channel, event);
                return Unit.INSTANCE;
            }
            case 4: {
                // Id 4 wraps a TaskRequest into a RunnerTask keyed by request.key and launches it
                // in the runner's own scope.
                TaskRequest request = (TaskRequest) o;
                TaskHost host = (TaskHost) this.target;
                TaskRunner runner = host.runner;
                TaskCallback onFirst = new TaskCallback(host, 0, request);
                TaskCallback onSecond = new TaskCallback(host, 1, request);
                // The two callbacks share host and request and differ only by their kind, 0 or 1.
                RunnerTask task = new RunnerTask(request.key, runner, onFirst, onSecond, 1);
                DialogController.runIn(runner.scope, task);
                return Unit.INSTANCE;
            }
            case 5:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            case 6: {
                // Id 6 builds a sheet naming every item of the target collection, joined through
                // IconLabelFormatter, and offers three ResetIconsChoice entries.
                SheetBuilder dialog = (SheetBuilder) o;
                dialog.setTitle(dialog.getString(R.string.reset_individual_icons_title));
                Object[] args = {CollectionUtils.joinToString((Iterable) (Collection) this.target, null, null, null, IconLabelFormatter.INSTANCE, 7)};
                dialog.addMessage(dialog.context.getString(R.string.reset_individual_icons_message, args), false);
                DialogController.showSimpleDialog(dialog, ResetIconsChoice.RESET, dialog.getString(R.string.reset_individual_icons_button_reset), null, dialog.createIndexedTile(R.drawable.ic_replay_24dp), null, false, false, 116);
                DialogController.showSimpleDialog(dialog, ResetIconsChoice.KEEP, dialog.getString(R.string.reset_individual_icons_button_keep), null, dialog.createIndexedTile(R.drawable.ic_done_24dp), null, false, false, 116);
                // Only the icon-assistant choice has a summary line under its title.
                DialogController.showSimpleDialog(dialog, ResetIconsChoice.ENABLE_ICON_ASSISTANT, dialog.getString(R.string.reset_individual_icons_button_enable_icon_assistant), dialog.getString(R.string.icon_assistant_feature_auto_restore_summary), dialog.createIndexedTile(R.drawable.ic_pen_tool), null, false, false, 112);
                return Unit.INSTANCE;
            }
            case 7:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            // Id 8 serves two targets. A HomeStateMachine takes the argument as a LauncherMode,
            // and any other target is an UpdateListener that takes an UpdateEvent.
            case 8: {
                // HomeStateMachine observes the host's screen state (lastLiveData) through this kind: the new screen is broadcast.
                if (this.target instanceof HomeStateMachine) {
                    ((HomeStateMachine) this.target).sendScreenVar((LauncherMode) o);
                    return Unit.INSTANCE;
                }
                UpdateEvent event = (UpdateEvent) o;
                ((UpdateListener) this.target).onUpdate(event);
                return Unit.INSTANCE;
            }
            case 9: {
                // Id 9 builds a PackageSetUpdater for the given package set from the owner's
                // dependencies. The new object is neither stored nor called, so any effect comes
                // from its constructor.
                Set set = (Set) o;
                LoaderDependencies deps = ((LoaderOwner) this.target).dependencies;
                new PackageSetUpdater(set, deps.appSource, deps.iconSource, deps.labelSource, deps.database, deps.callbacks, deps.sortKey, deps.widgetSource, deps.packageManager, deps.preferences);
                return Unit.INSTANCE;
            }
            case 10: {
                IconPackInfo app = (IconPackInfo) o;
                boolean result = true;
                // Id 10 is a filter. With a null target, every item passes. Otherwise an item
                // fails when its timestamp is below now minus since. For since 1000 and now 5000,
                // the limit is 4000, so a timestamp of 3999 gives false and 4000 gives true.
                Long since = (Long) this.target;
                if (since != null) {
                    long elapsed = System.currentTimeMillis() - since;
                    if (app.getTimestamp() < elapsed) {
                        result = false;
                    }
                }
                return result;
            }
            case 11: {
                // Id 11 forwards the editor to the EditorAction target and returns its result
                // unchanged.
                SettingsEditor editor = (SettingsEditor) o;
                return ((EditorAction) this.target).apply(editor);
            }
            case 12:
                applyLabelsAndIcons((SettingsEditor) o);
                return Unit.INSTANCE;
            case 13:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            case 14: {
                // Id 14 hands the callback a WeakReference to the captured activity, so the
                // reference it receives does not keep the activity from being collected.
                Function1 callback = (Function1) o;
                ContextHolder2 activity = (ContextHolder2) this.target;
                callback.invoke(new WeakReference<>(activity));
                return Unit.INSTANCE;
            }
            case 15: {
                // The reference may already be cleared, and a finishing activity is skipped too.
                // The job therefore launches only while the activity is still held and not
                // finishing.
                ContextHolder2 activity = (ContextHolder2) ((WeakReference) o).get();
                if (activity != null && !activity.isFinishing()) {
                    LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(activity);
                    Function2 job = (Function2) this.target;
                    // The Function2 target is wrapped in ActivityJobBlock together with the
                    // activity and launched in that activity's lifecycle scope.
                    CoroutineUtils.launch(scope, null, new ActivityJobBlock(job, activity, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 16:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            case 17:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            case 18:
                onFailure((Throwable) o);
                return Unit.INSTANCE;
            case 19:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            case 20:
                applyLabelsAndIcons((SettingsEditor) o);
                return Unit.INSTANCE;
            case 21: {
                // Id 21 hands the new list to a ListUpdateBlock launched in the presenter's own
                // scope, not run inside this call.
                List list = (List) o;
                ListPresenter presenter = (ListPresenter) this.target;
                CoroutineUtils.launch(presenter.scope, null, new ListUpdateBlock(presenter, list, null), 3);
                return Unit.INSTANCE;
            }
            case 22:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            // Id 23 swaps the usual roles: the argument is the consumer, and the captured Snapshot
            // is what it accepts.
            case 23:
                ((SnapshotConsumer) o).accept((Snapshot) this.target);
                return Unit.INSTANCE;
            case 24: {
                View view = (View) o;
                // Id 24 opens the system date settings screen from the date widget's activity and
                // passes the tapped view along.
                Intent intent = new Intent("android.settings.DATE_SETTINGS");
                ViewUtils.launchIntent(((DateWidget) this.target).activity, intent, view);
                return Unit.INSTANCE;
            }
            case 25: {
                // Id 25 is a schema change. It adds a user column to four tables, filling existing
                // rows with this process user's serial number. It then replaces the AppEntity
                // unique index with one that includes user, so one package and class can be stored
                // once per user.
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) o;
                // The serial number is a long, so concatenating it into the SQL gives a plain
                // numeric default.
                long serialNumberForUser = ((UserManager) ((UserColumnMigration) this.target).context
                        .getSystemService("user")).getSerialNumberForUser(android.os.Process.myUserHandle());
                database.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
                database.execSQL("ALTER TABLE WidgetEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
                database.execSQL("ALTER TABLE AppEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
                database.execSQL("ALTER TABLE NSCEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumberForUser);
                database.execSQL("DROP INDEX index_AppEntity_package_name_class_name");
                database.execSQL("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name_user ON `AppEntity` (package_name, class_name, user)");
                return Unit.INSTANCE;
            }
            case 26: {
                // Id 26 forwards the boolean argument to the tint view's setShowTint.
                Boolean showTint = (Boolean) o;
                ((BackgroundTintView) this.target).setShowTint(showTint);
                return Unit.INSTANCE;
            }
            case 27:
                showDialog((DialogBuilder) o);
                return Unit.INSTANCE;
            default: {
                // The pending query is cleared before the result is delivered, so deliverResult
                // runs with no pending query on the controller.
                QueryResult result = (QueryResult) o;
                QueryController controller = (QueryController) this.target;
                controller.pendingQuery = null;
                controller.deliverResult(result, 2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Id 12 refreshes stored apps, shortcuts and widgets against the launcher activities the
     * system reports, and passes the records to applyChanges. The scope's ordinal picks labels,
     * icons or a full rebuild. Every other id, in practice 20, sets or clears bit 0x1000 of one
     * app's flags from its item's isExpanded and applies that entry.
     */
    public final void applyLabelsAndIcons(SettingsEditor applyChanges) {
        switch (this.switchId) {
            case 12:
                PreferenceKeys keys = (PreferenceKeys) this.target;
                AppDao appDao = keys.appDatabase.appDao();
                Iterable<LauncherActivityInfo> allActivities = (Iterable<LauncherActivityInfo>) ((AccountAccessor) keys.accountAccessor).getActivityList();
                // The map is sized from the activity count, with 10 used when the size is unknown,
                // and is never smaller than 16.
                int capacity = MapsKt.mapCapacity(ListUtils.sizeOrDefault(allActivities, 10));
                Map<ComponentKey, LauncherActivityInfo> im = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (LauncherActivityInfo info : allActivities) {
                    // Activities are keyed by component and user. A later activity with the same
                    // key replaces an earlier one.
                    im.put(LauncherInfoMapper.toComponentInfo(info), info);
                }
                AppEntry[] apps = appDao.getAllApps();
                long userSerial = keys.userSerial;
                SortKey sortKey = keys.sortKey;
                // One ItemBuilder serves the whole pass, and its installTime and loadTime are
                // compared and copied in the loop below.
                ItemBuilder builder = new ItemBuilder(sortKey.context, sortKey.callbacks, sortKey.iconPackLoader, sortKey.iconLoader, sortKey.shapeSettings, sortKey.changeListener, sortKey.contextWrapper, sortKey.badgeTracker, sortKey.iconDao, userSerial);
                int length = apps.length;
                for (int i = 0; i < length; i++) {
                    AppEntry app = apps[i];
                    String str = app.packageName;
                    UserHandle userById = ((LauncherSettings) keys.launcherSettings).getUserHandle(app.user);
                    String str2 = app.className;
                    // The lookup key rebuilds the component from the stored package and class plus
                    // the user handle mapped from app.user. Apps with no matching activity stay as
                    // they are but are still applied after the loop.
                    LauncherActivityInfo launcherActivityInfo = im.get(new ComponentKey(new ComponentName(str, str2), userById));
                    if (launcherActivityInfo != null) {
                        // Ordinal 0 refreshes the label and ordinal 1 the icon. Each stamps
                        // lastUpdatedDate with loadTime only when app.rank is at least
                        // installTime, for example rank 50 against installTime 40. Ordinal 1 also
                        // requires loadIcon to return true. Ordinal 2 replaces the array slot with
                        // a freshly built item, and other ordinals change nothing.
                        int ordinal = keys.scope.ordinal();
                        if (ordinal == 0) {
                            builder.fillLabel(launcherActivityInfo, app);
                            if (app.rank >= builder.installTime) {
                                app.lastUpdatedDate = builder.loadTime;
                            }
                        } else if (ordinal == 1) {
                            if (builder.loadIcon(launcherActivityInfo, app) && app.rank >= builder.installTime) {
                                app.lastUpdatedDate = builder.loadTime;
                            }
                        } else if (ordinal == 2) {
                            apps[i] = builder.buildItem(launcherActivityInfo, PackageHelper.getPackageInfo(keys.preferences, app.packageName), app, true);
                        }
                    }
                }
                // Every entry is applied, changed or not, after the loop. This way ordinal 2
                // replacements in the array are the ones that reach applyChanges.
                for (AppEntry applyEntry : apps) {
                    applyChanges.applyEntry(applyEntry);
                }
                IconScope scope = keys.scope;
                // Shortcuts are refreshed only for ALL_LABELS and ALL_ICONS. With any other scope,
                // the ordinal switch below, which throws for ordinals other than 0 and 1, is never
                // reached.
                if (scope == IconScope.ALL_LABELS || scope == IconScope.ALL_ICONS) {
                    ArrayList shortcuts = keys.appDatabase.shortcutDao().getAllShortcuts();
                    ShortcutRepository shortcutRepository = keys.shortcutRepository;
                    Map more;
                    AccountAccessor accessor;
                    // Reported shortcuts are gathered only when the flag is on and the accessor
                    // has accounts. Otherwise the map is empty, and every type 0 shortcut counts
                    // as unreported.
                    if (FeatureFlags.hasAppShortcuts && (accessor = (AccountAccessor) keys.accountAccessor).hasAccounts()) {
                        ArrayList users = ((LauncherSettings) accessor.launcherSettings).getUserHandles();
                        Iterable accounts;
                        // A single user is queried directly. With several users, the results are
                        // merged into one list in user order.
                        if (users.size() == 1) {
                            accounts = AccountAccessor.getAccounts(accessor, accessor.accountQuery, null, (UserHandle) CollectionsKt.first((List) users), null, 24);
                        } else {
                            ArrayList merged = new ArrayList<>();
                            for (UserHandle handle : (ArrayList<UserHandle>) users) {
                                CollectionsKt.addAll(merged, (Iterable) AccountAccessor.getAccounts(accessor, accessor.accountQuery, null, handle, null, 24));
                            }
                            accounts = merged;
                        }
                        int accountCapacity = MapsKt.mapCapacity(ListUtils.sizeOrDefault(accounts, 10));
                        more = new LinkedHashMap<>(accountCapacity < 16 ? 16 : accountCapacity);
                        for (Object account : accounts) {
                            // Entries are keyed by getIconName and looked up below by shortcutId.
                            // A later duplicate key replaces an earlier one.
                            more.put(((AppShortcutInfo) account).getIconName(), account);
                        }
                    } else {
                        more = MapsKt.emptyMap();
                    }
                    for (ShortcutRecord shortcutRecord : (ArrayList<ShortcutRecord>) shortcuts) {
                        AppShortcutInfo appInfo = (AppShortcutInfo) more.get(shortcutRecord.shortcutId);
                        boolean isAppShortcut = shortcutRecord.type == 0;
                        // A type 0 shortcut that the system no longer reports gets its time stamp reset to 0.
                        if (isAppShortcut && appInfo == null) {
                            shortcutRecord.timeStamp = 0L;
                        }
                        // Ordinal 0 refreshes labels. Ordinal 1 loads icons: through the reported
                        // info for a type 0 shortcut that has one, and through loadIcon for any
                        // other type.
                        int ordinal = scope.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new SwitchCaseException(scope);
                            }
                            if (isAppShortcut) {
                                if (appInfo != null) {
                                    shortcutRepository.loadAppShortcutIcon(shortcutRecord, appInfo);
                                }
                            } else {
                                shortcutRepository.loadIcon(shortcutRecord);
                            }
                        } else {
                            if (appInfo != null) {
                                // A shortcut the system reports must be type 0; any other type
                                // throws.
                                if (!isAppShortcut) {
                                    throw new IllegalArgumentException("Failed requirement.".toString());
                                }
                                // Flag 0x80 decides whether the system label goes to originalLabel
                                // or label.
                                if ((shortcutRecord.flags & 0x80) == 128) {
                                    shortcutRecord.originalLabel = appInfo.getLabel();
                                } else {
                                    shortcutRecord.label = appInfo.getLabel();
                                }
                                CharSequence description = appInfo.getCustomLabel();
                                String text = description != null ? description.toString() : null;
                                // longLabel is set only when the custom label's text differs from
                                // the label, as with label Mail and custom label Mail inbox. When
                                // the two are equal, the stored longLabel is kept.
                                if (!StringUtils.areEqual(appInfo.getLabel(), text)) {
                                    shortcutRecord.longLabel = text;
                                }
                            }
                            // The normalized label is made from label, including for shortcuts
                            // with no matching account.
                            shortcutRecord.normalizedLabel = ViewUtils.normalizeLabel(keys.labelSource, shortcutRecord.label);
                        }
                        // Every shortcut is saved in either scope, including one whose fields did
                        // not change.
                        applyChanges.saveRecord(shortcutRecord);
                    }
                }
                // Widgets are relabelled only for ALL_LABELS. The store's apps list is copied
                // while holding the store's monitor, and the copy is iterated after the lock is
                // released.
                if (keys.scope == IconScope.ALL_LABELS) {
                    WidgetStateStore widgetStore = (WidgetStateStore) keys.widgetStore;
                    ArrayList widgets;
                    synchronized (widgetStore) {
                        ArrayList stored = widgetStore.apps;
                        widgets = new ArrayList<>(stored == null ? null : stored);
                    }
                    ArrayList items = new ArrayList<>(ListUtils.sizeOrDefault(widgets, 10));
                    for (ResizableWidgetItem widget : (ArrayList<ResizableWidgetItem>) widgets) {
                        items.add(widget.createInfo());
                    }
                    for (ShortcutItem item : (ArrayList<ShortcutItem>) items) {
                        String packageName = item.getUser().packageName;
                        // Each item's label becomes the normalized form of the packageName taken
                        // from its getUser.
                        item.setLabel(ViewUtils.normalizeLabel(keys.labelSource, packageName));
                        applyChanges.saveItem(item);
                    }
                }
                if (keys.scope == IconScope.ALL_ICONS) {
                    // Fixed item ids that are added again when all icons are refreshed.
                    for (Number id : (List<Number>) CollectionUtils.listOf(new Integer[]{1, 2, 3, 4, 6, 7, 16, 17, 20, 24, 21, 90, 18})) {
                        // Each id is fetched as a folder from the item source and added through
                        // applyChanges, in the order listed.
                        applyChanges.addItem(applyChanges.getItemSource().getFolder(id.intValue()));
                    }
                }
                return;
            default:
                AppShortcutItem shortcutItem = (AppShortcutItem) this.target;
                // The stored item is found from the shortcut item's info. Its snapshot, not
                // appItem itself, is what gets changed and applied.
                IconPackInfo appItem = (IconPackInfo) applyChanges.getItem(shortcutItem.getInfo());
                AppEntry copy = appItem.createSnapshot();
                ItemBuilder builder2 = shortcutItem.sortOrder.getBuilder();
                boolean collapsed = !shortcutItem.isExpanded;
                // With isExpanded false, flags 0x0005 become 0x1005. With it true, 0x1005 becomes
                // 0x0005. All other bits are left as they were.
                copy.flags = collapsed ? copy.flags | 0x1000 : copy.flags & ~0x1000;
                // lastUpdatedDate is stamped with the sort order builder's loadTime even when the
                // bit already had the wanted value.
                copy.lastUpdatedDate = builder2.loadTime;
                applyChanges.applyEntry(copy);
                return;
        }
    }

}
