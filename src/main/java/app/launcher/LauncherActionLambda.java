/*
 * Lets one Function1 object stand in for several unrelated launcher callbacks, chosen by caseId,
 * whose captured values sit in four untyped fields that each case casts to its own types. invoke
 * routes the argument to buildDialog, populateMenu or onClick, or handles it inline, and always
 * returns Unit except in case 6. The dialog and sheet cases build UI rows whose click handlers can
 * be further instances of this class, so a folder row built by populateMenu later runs onClick
 * with caseId 2. A caller must pair each caseId with the values and argument type that case casts,
 * or invoke fails with a ClassCastException.
 */
package app.launcher;

import launcher.PackageInfoBase;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import core.ErrorDialogTask;
import dralalio.launcher.R;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.widget.AppWidgetsRestoredReceiver;

import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

public final class LauncherActionLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int caseId;
    /**
     * The four captured fields mean different things per case: case 2 keeps a FolderEntry, the
     * item to add, the folder item and the category, while the widget case keeps old ids, new ids,
     * the receiver and the item list.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;

    /**
     * Stores its arguments in the fields in the order given: the third goes to capturedThird and
     * the fourth to capturedFourth.
     */
    public LauncherActionLambda(Serializable serializable, Object appCategory1, Object launcherItem, List list, int caseId) {
        super(1);
        this.caseId = caseId;
        this.capturedFirst = serializable;
        this.capturedSecond = appCategory1;
        this.capturedThird = launcherItem;
        this.capturedFourth = list;
    }

    /**
     * Unlike the other constructor, the third argument goes into capturedFourth and the fourth
     * into capturedThird, so callers of this overload must order them to match what their case
     * reads.
     */
    public LauncherActionLambda(Object calendarSettingsManager, Object list, Object list2, Object baseActivity, int caseId) {
        super(1);
        this.caseId = caseId;
        this.capturedFirst = calendarSettingsManager;
        this.capturedSecond = list;
        this.capturedFourth = list2;
        this.capturedThird = baseActivity;
    }

    public final void buildDialog(DialogBuilder dialogBuilder) {
        // Reached from invoke with caseId 1 or 7; 7 falls to the default branch and builds the
        // fixed weather location dialog.
        switch (this.caseId) {
            default: {
                dialogBuilder.setTitle(dialogBuilder.getString((int) R.string.weather_location_fixed));
                dialogBuilder.payload = "WEATHER_LOCATION";
                // The pattern prints at most two decimals and drops trailing zeros, so a latitude
                // of 52.5167 shows as 52.52 and 10.0 as 10.
                DecimalFormat numberFormat = new DecimalFormat("#.##");
                dialogBuilder.autoDismiss = true;
                dialogBuilder.setContentView(R.layout.dialog_content_double_text_input, new CoordinateInputFunction(numberFormat, (GeoPoint) this.capturedFirst, (SuspendCoroutine) this.capturedSecond, (NumberFormat) this.capturedFourth, (Ref.ObjectRef) this.capturedThird));
                dialogBuilder.addTextWithIcon(dialogBuilder.getString((int) R.string.enter_coordinates_note), "https://help.app.example/article/137-cannot-enter-weather-location");
                return;
            }
            case 1: {
                // The DialogSpec supplies every resource used here, so one branch serves any
                // explanatory dialog that has a title, a message and an animation clip.
                DialogSpec dialogSpec = (DialogSpec) this.capturedFirst;
                dialogBuilder.setTitle(dialogBuilder.getString(dialogSpec.titleRes));
                DialogController.setMessage(dialogBuilder, dialogBuilder.getString(dialogSpec.messageRes), false, false, 6);
                dialogBuilder.setContentView(R.layout.dialog_content_animation, new ContentAnimationBinder(dialogSpec.animationRes, dialogSpec.animationStart, dialogSpec.animationEnd, dialogSpec.animationRepeat));
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_learn_more), null, false, false, false, new ContinuationCoroutine(dialogSpec, (ProviderPair) this.capturedSecond, (kotlin.jvm.functions.Function1) this.capturedFourth, null, 0), 30);
                DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(R.string.button_dismiss), new LauncherActionContinuation((kotlin.jvm.functions.Function1) this.capturedThird, dialogSpec, null, 0), 2);
                return;
            }
        }
    }

    public final void populateMenu(SheetBuilder sheetBuilder) {
        switch (this.caseId) {
            case 0: {
                // Builds the calendar picker: one row per calendar, under a subheader for each
                // account, followed by OK and dismiss buttons.
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.pref_calendar_filter));
                sheetBuilder.groupTitlesEnabled = true;
                sheetBuilder.inflateContent = false;
                final AppServices appServices = (AppServices) this.capturedFirst;
                final Tagged4 calendarSettings = ((HostImpl) appServices.iconLoader).getOrCreateSpec();
                Context context = sheetBuilder.context;
                int defaultColor = ColorResolver.resolveColor(context, R.color.niagara_river);
                String string = context.getString(R.string.events_placeholder_name);
                List list = (List) this.capturedFourth;
                String str = null;
                for (CalendarInfo calendarSelection : (Iterable<CalendarInfo>) this.capturedSecond) {
                    String str2 = calendarSelection.accountName;
                    // A subheader is added only when the account differs from the previous row's
                    // account, so calendars must arrive grouped by account; the order A, A, B
                    // gives two subheaders but A, B, A gives three.
                    if (!CoroutineUtils.areEqual(str2, str)) {
                        sheetBuilder.addSubheader(str2);
                        str = str2;
                    }
                    String str3 = calendarSelection.displayName;
                    // An empty display name, or one equal to the account name, falls back to the
                    // placeholder label so the row does not simply repeat its subheader.
                    if (str3.length() == 0 || CoroutineUtils.areEqual(str3, str2)) {
                        str3 = null;
                    }
                    Integer num = calendarSelection.color;
                    // A stored color of 0 is treated as unset and replaced by the niagara_river
                    // theme color.
                    if (num.intValue() == 0) {
                        num = null;
                    }
                    int intValue = num != null ? num.intValue() : defaultColor;
                    DialogController.showInfo(sheetBuilder, calendarSelection.id, str3 == null ? string : str3, null, new CalendarItemAction(calendarSettings, intValue, null), 116);
                    // This inner loop sits inside the calendar loop, so every item in the list is
                    // refreshed once per calendar row added.
                    for (Object item : list) {
                        sheetBuilder.refreshSelection(item);
                    }
                }
                // The same BooleanValue object goes to both the OK action and the sheet listener,
                // so the save step can read what the OK action sets.
                BooleanValue booleanValue = new BooleanValue();
                sheetBuilder.addPositiveButton(sheetBuilder.getString(R.string.button_okay), null, new ErrorDialogTask(booleanValue, sheetBuilder, appServices, 1));
                DialogController.addDismissButton(sheetBuilder);
                sheetBuilder.listener = new CalendarFilterSaver(booleanValue, appServices, (List) this.capturedThird, 0);
                sheetBuilder.hasMessage = false;
                return;
            }
            default: {
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.app_options_add_to_category));
                // The shared IntRef hands out row positions: each row takes the current value and
                // then bumps it, so starting at 0 the music row gets 0, the hide row 1, and folder
                // rows continue from there.
                int i2 = ((Ref.IntRef) this.capturedFirst).element;
                ((Ref.IntRef) this.capturedFirst).element++;
                DialogController.showItemsDialog(sheetBuilder, i2, sheetBuilder.getString(R.string.category_music_v2), sheetBuilder.getString(R.string.app_options_music_summary_v2), SheetBuilder.createSpacer(R.drawable.ic_music_note_24dp), new CategoryAction((AppCategory1) this.capturedSecond, (PackageInfoBase) this.capturedThird, 0), false, 96);
                // The hide-from-list entry is offered only for IconPackInfo (app) items.
                if (this.capturedThird instanceof IconPackInfo) {
                    int i3 = ((Ref.IntRef) this.capturedFirst).element;
                    ((Ref.IntRef) this.capturedFirst).element++;
                    DialogController.showItemsDialog(sheetBuilder, i3, sheetBuilder.getString(R.string.category_blacklist), sheetBuilder.getString(R.string.hide_apps_optimize_app_list), SheetBuilder.createSpacer(R.drawable.ic_eye_crossed_24dp), new CategoryAction((AppCategory1) this.capturedSecond, (PackageInfoBase) this.capturedThird, 1), false, 96);
                }
                PackageInfoBase launcherItem2 = (PackageInfoBase) this.capturedThird;
                // Folder rows and the create-folder row are skipped entirely when the item is a
                // DialogHandle that ViewUtils reports as excluded.
                boolean Scanner = launcherItem2 instanceof DialogHandle ? ViewUtils.isExcluded((DialogHandle) launcherItem2) : false;
                if (!Scanner) {
                    AppCategory1 appCategory1 = (AppCategory1) this.capturedSecond;
                    PackageInfoBase launcherItem3 = (PackageInfoBase) this.capturedThird;
                    CrashReporter.record(appCategory1.tracker, launcherItem3);
                    for (FolderEntry folderEntry : (List<FolderEntry>) this.capturedFourth) {
                        PackageInfoBase launcherItem4 = folderEntry.folder;
                        Collection collection = folderEntry.contents;
                        // With a limit of 3 and a "..." marker, a folder holding five apps reads
                        // "A, B, C, ..."; an empty folder shows the empty-folder string instead.
                        CharSequence text = collection.isEmpty() ? sheetBuilder.context.getText(R.string.pop_up_folder_empty) : CollectionsKt.joinToString(collection, ", ", "", "", 3, "...", IconLabelFormatter.INSTANCE);
                        int i4 = ((Ref.IntRef) this.capturedFirst).element;
                        ((Ref.IntRef) this.capturedFirst).element++;
                        String string = launcherItem4.getLabel();
                        // Each folder row's click handler is a new instance with caseId 2, which
                        // onClick uses to add this item to that folder.
                        DialogController.showItemsDialog(sheetBuilder, i4, string, text, SheetBuilder.createSpacer(R.drawable.ic_folder_24dp), new LauncherActionLambda(folderEntry, launcherItem3, appCategory1, launcherItem4, 2), false, 96);
                    }
                    int i5 = ((Ref.IntRef) this.capturedFirst).element;
                    ((Ref.IntRef) this.capturedFirst).element++;
                    // The create-folder row always takes the position after the last folder, so
                    // with two folders and a start of 0 it lands at 3 or 4, depending on whether
                    // the hide row was added.
                    DialogController.showItemsDialog(sheetBuilder, i5, sheetBuilder.getString(R.string.pop_up_folder_create), null, SheetBuilder.createSpacer(R.drawable.ic_folder_create_24dp), new CategoryAction(appCategory1, launcherItem3, 2), false, 100);
                }
                DialogController.setNegativeAction(sheetBuilder, new OnboardingViewLambda(6, sheetBuilder.host));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 3 build a sheet, 1 and 7 a dialog, 2 and 5 handle a click, 4 forwards typed
        // text, 6 stores a shortcut, and any other id restores widget ids.
        switch (this.caseId) {
            case 0:
                populateMenu((SheetBuilder) obj);
                return Unit.INSTANCE;
            case 1:
                buildDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            case 2:
                onClick((View) obj);
                return Unit.INSTANCE;
            case 3:
                populateMenu((SheetBuilder) obj);
                return Unit.INSTANCE;
            // Passes the typed text to the captured four-argument function together with the
            // sheet, the input layout and the edit text.
            case 4:
                ((SuspendFunction4) this.capturedFirst).invoke((SimpleDialogSheet) this.capturedSecond, (CharSequence) obj, (TextInputLayout) this.capturedFourth, (EditText) this.capturedThird);
                return Unit.INSTANCE;
            case 5:
                onClick((View) obj);
                return Unit.INSTANCE;
            case 6: {
                SettingsEditor settingsEditor = (SettingsEditor) obj;
                ShortcutRepository shortcutDao = (ShortcutRepository) this.capturedFirst;
                final SesameShortcut sesameShortcut = (SesameShortcut) this.capturedSecond;
                final ComponentKey componentKey = (ComponentKey) this.capturedFourth;
                final ShortcutAction shortcutAction = (ShortcutAction) this.capturedThird;
                try {
                    // lets the checked SQLException be caught below
                    if (false) {
                        throw (SQLException) null;
                    }
                    // Unlike the other cases, this returns whatever settingsEditor.add returns
                    // rather than Unit.
                    return settingsEditor.add(ShortcutRepository.buildAppShortcut(shortcutDao, sesameShortcut, componentKey, shortcutAction));
                } catch (SQLException e) {
                    // A database failure is rethrown as ShortcutCreationException with the
                    // SQLException kept as its cause.
                    throw new ShortcutCreationException(1, null, e);
                }
            }
            case 7:
                buildDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            default: {
                SettingsEditor settingsEditor = (SettingsEditor) obj;
                int[] iArr = (int[]) this.capturedFirst;
                // The two captured int arrays are read in parallel by index, so the second must be
                // at least as long as the first or the loop throws.
                for (int i = 0; i < iArr.length; i++) {
                    int i2 = iArr[i];
                    final int i3 = ((int[]) this.capturedSecond)[i];
                    TraceLog.INSTANCE.debug("Widget state restore id " + i2 + " => " + i3);
                    AppWidgetProviderInfo appWidgetInfo = ((WidgetRepository) ((AppWidgetsRestoredReceiver) this.capturedThird).widgetStore.getValue()).appWidgetManager.getAppWidgetInfo(i3);
                    // The flag records whether the restored id already resolves to a provider in
                    // the AppWidgetManager; a null info or a null provider both count as unbound.
                    final boolean z = (appWidgetInfo != null ? appWidgetInfo.provider : null) != null;
                    ResizableWidgetItem widgetItem = null;
                    // Linear search keeps only the first item whose widgetId matches the old id;
                    // ids with no matching item are logged but otherwise left alone.
                    for (ResizableWidgetItem candidate : (List<ResizableWidgetItem>) this.capturedFourth) {
                        if (candidate.widgetId == i2) {
                            widgetItem = candidate;
                            break;
                        }
                    }
                    if (widgetItem != null) {
                        WidgetRow createInfo = widgetItem.createInfo();
                        // OR-ing keeps the existing bits, so a row with flags 1 and a bound
                        // provider ends with 5, or 3 when unbound; the row then moves to the new
                        // id.
                        createInfo.flags = (z ? 4 : 2) | createInfo.flags;
                        createInfo.widgetId = i3;
                        settingsEditor.update(createInfo);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final void onClick(View view) {
        switch (this.caseId) {
            case 2:
                ((FolderEntry) this.capturedFirst).editor.addItem((PackageInfoBase) this.capturedSecond);
                AppCategory1 appCategory1 = (AppCategory1) this.capturedFourth;
                // The item is added to the folder first, then a sort job for the folder item is
                // launched on the category's scope.
                CoroutineUtils.launch(appCategory1.scope, null, new FolderSortAction(appCategory1, (PackageInfoBase) this.capturedThird, null), 3);
                return;
            default:
                LifecycleOwner owner = (LifecycleOwner) this.capturedFirst;
                ProPurchaseManager proPurchaseManager = (ProPurchaseManager) this.capturedSecond;
                // Using the owner's lifecycleScope means the launched job is cancelled if that
                // owner's lifecycle is destroyed before it finishes.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, new ActionTrigger(proPurchaseManager, (AccountInfo) this.capturedFourth, (SheetBuilder) this.capturedThird, null), 3);
                return;
        }
    }
}
