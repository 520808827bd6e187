/*
 * Packs many unrelated one-argument callbacks into one Kotlin function object: each constructor
 * stores an integer kind and up to three captured objects, and invoke casts both its argument and
 * those objects according to that kind. Kinds that build a DialogBuilder go through showDialog,
 * kinds that fill a SheetBuilder go through populateDialog, and view or throwable kinds go through
 * onViewClick or onError, while kinds 3, 7, 9 and 10 are handled inline. Each kind expects fixed
 * runtime types in holder, payloadA and payloadB, so a mismatched constructor argument fails only
 * as a ClassCastException when invoke runs. The fields are final, so an instance's branch is fixed
 * for its lifetime.
 */
package core;

import kotlin.text.StringsKt;

import launcher.PackageInfoBase;
import launcher.IconLoader;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.launcher.*;
import app.launcher.CollectionUtils;
import app.launcher.DimenUtils;
import app.launcher.DialogController;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.fragment.app.FragmentActivity;

import dralalio.launcher.R;
import dralalio.launcher.ui.PermissionUsageActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class ErrorDialogTask extends Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Chooses the branch in invoke and in whichever helper it calls; a kind outside 0 to 16 ends
     * in onError's default branch, which treats holder as a function.
     */
    public final int kind;
    /**
     * The first captured object; its type depends on kind, for example an IconPackMode for kind 2,
     * a LocationState for the weather branch, or a function for onError's default branch.
     */
    public final Object holder;
    /**
     * The second captured object, cast per kind; for kind 13 it is the Exception being reported.
     */
    public final Object payloadA;
    /**
     * The third captured object; for several dialog kinds it is a String, which is why two
     * constructors type this parameter as String.
     */
    public final Object payloadB;

    /**
     * Passing 1 to the Lambda constructor declares the function's arity to match the single
     * argument invoke takes.
     */
    public ErrorDialogTask(Object holder, Object payloadA, Object payloadB, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
    }

    /**
     * Handles kinds 2, 4, 5, 6, 11 and 13 explicitly; any other kind that reaches it, which from
     * invoke is only 14, builds the weather-location dialog in the default branch.
     */
    public final void showDialog(DialogBuilder builder) {
        int i = kind;
        Object second = payloadB;
        switch (i) {
            case 2: {
                // The mode held in holder only picks the title: IA_AUTO_REPLACE_AND_RESTORE shows
                // the optimizing text, and every other mode shows the changing text.
                builder.setTitle(builder.getString(((IconPackMode) holder)
                        == IconPackMode.IA_AUTO_REPLACE_AND_RESTORE ? R.string.optimizing_icon_pack : R.string.changing_icon_pack));
                IconLoader loader = (IconLoader) payloadA;
                // The icon pack package is read from the loader's context, cast to
                // IconPackManager, and handed with the loader to the apply action on the positive
                // button.
                String s = ((IconPackManager) loader.getGetContext()).getIconPackPackage();
                builder.setPositiveAction(true, true, new ApplyIconPackAction(s, loader, null));
                builder.payload = "ICON_PACK";
                // After the loading content is set, the content view is cast to
                // OnboardingViewLambda, marked persistent and stored in the ObjectRef from
                // payloadB, so the caller keeps a reference to it once this builder returns.
                builder.setLoadingContent(new ProgressAction(1, null));
                ((OnboardingViewLambda) builder.contentView).persistent = true;
                ((Ref.ObjectRef) second).element = builder.contentView;
                break;
            }
            case 4: {
                builder.setTitle(builder.getString(R.string.dialog_permission_required_title));
                IconLabel data = (IconLabel) this.holder;
                Drawable icon = data.icon;
                // Without an icon, the preview layout and tutorial message are skipped, but the
                // change-settings button and the cleared cancel action below are still applied.
                if (icon != null) {
                    ShortcutPreviewFunction function = new ShortcutPreviewFunction(icon, (PermissionChecker) payloadA, null);
                    CharSequence label = data.label;
                    Context context = builder.context;
                    builder.setContentView(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewContent(label, function));
                    // These three values fill the placeholders of the three-step tutorial in
                    // order: the button's own text, the permissions text and the app label, so the
                    // steps name the same button the dialog shows.
                    Object[] args = new Object[] { context.getText(R.string.button_change_settings), context.getText(R.string.permissions), label };
                    Spanned spanned = DimenUtils.formatString(context, R.string.three_steps_tutorial, args);
                    SpannableStringBuilder builderText = new SpannableStringBuilder();
                    // The message is the group description for the permission name in payloadB, a
                    // line break, and then the allow-permission text with the formatted three-step
                    // Spanned nested inside it.
                    builderText.append(((PermissionChecker) payloadA).getGroupDescription((String) second));
                    StringsKt.appendln(builderText);
                    builderText.append(DimenUtils.formatString(context, R.string.allow_permission_tutorial_text, spanned));
                    DialogController.setMessage(builder, builderText, false, false, 6);
                }
                // The single button runs an ActionRunner bound to the PermissionChecker in
                // payloadA.
                DialogController.configureDialog(builder, builder.getString(R.string.button_change_settings), null, false, false, false,
                        new ActionRunner((PermissionChecker) payloadA, null, 4), 30);
                // Passing null leaves the dialog with no cancel action.
                builder.setCancelAction(null);
                break;
            }
            case 5: {
                String s = (String) second;
                // The same String from payloadB is both the preview label and the input of the
                // InitialLetterTask that draws the preview.
                InitialLetterTask task = new InitialLetterTask(s, null);
                // Calling getClass on builder throws NullPointerException right away if builder is
                // null, before any content is set.
                builder.getClass();
                builder.setContentView(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewContent(s, task));
                builder.setTitle(builder.getString(R.string.account_login_success_dialog_title));
                // The button starts a coroutine over both AccountInfo objects, holder and
                // payloadA.
                DialogController.configureDialog(builder, builder.getString(R.string.button_great), null, true, false, false,
                        new ContinuationCoroutine((AccountInfo) holder, (AccountInfo) payloadA, null), 26);
                break;
            }
            case 6: {
                // The title is formatted with the signed-in account's emailOrUsername.
                Object[] args = new Object[] { ((AccountInfo) holder).emailOrUsername };
                Context context = builder.context;
                builder.setTitle(context.getString(R.string.account_signed_in_as, args));
                SpannableStringBuilder builderText = new SpannableStringBuilder();
                String s = (String) second;
                builderText.append(context.getText(R.string.account_link_purchase_explanation));
                // The manage-purchase link is added only when payloadB holds a String; it follows
                // a space, and its click runs SettingsDispatcher kind 14 with the builder and that
                // String.
                if (s != null) {
                    builderText.append(' ');
                    LinkSpan link = new LinkSpan(new SettingsDispatcher(14, builder, s));
                    // The three-argument append puts the LinkSpan over just the appended
                    // purchase_manage text, so only that text is clickable.
                    builderText.append(context.getText(R.string.purchase_manage), link, 0);
                }
                DialogController.setMessage(builder, builderText, true, false, 4);
                DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
                // A sign-out positive button bound to the IconPackPicker in payloadA is set after
                // the OK configuration.
                DialogController.setPositiveButton(builder, builder.getString(R.string.account_sign_out),
                        new LaunchActionSuspend((IconPackPicker) payloadA, null, 2), 2);
                break;
            }
            case 11: {
                Object[] args = new Object[] { (CharSequence) holder };
                // The title formats the CharSequence in holder, and payloadA supplies the message
                // body under the shield image.
                builder.setTitle(builder.context.getString(R.string.dialog_feature_and_privacy_title, args));
                DialogController.showMessageResource(builder, R.drawable.ic_shield, false, 6);
                DialogController.setMessage(builder, (CharSequence) payloadA, true, false, 4);
                DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false,
                        new DismissAction(4, null), 30);
                // The dismiss listener holds the PermissionUsageActivity from payloadB, so it runs
                // for every dismissal, not only for the OK button.
                builder.setOnDismissListener(new OnboardingViewLambda(26, (PermissionUsageActivity) second));
                break;
            }
            case 13: {
                String s = (String) second;
                // A null title in payloadB falls back to the generic something-went-wrong text.
                if (s != null) {
                    builder.setTitle(s);
                } else {
                    builder.setTitle(builder.getString(R.string.error_something_went_wrong));
                }
                ErrorHandler handler = (ErrorHandler) holder;
                Exception e = (Exception) payloadA;
                handler.getClass();
                // The six arguments fill exception_message in order: exception details, app
                // version text, capitalized manufacturer, OS version, a UTC timestamp and the user
                // id from the store.
                Object[] args = new Object[6];
                StringBuilder stringBuilder = new StringBuilder();
                ErrorLogger.appendDetails(e, stringBuilder);
                args[0] = stringBuilder;
                args[1] = "1.9.9";
                DeviceChecks.Companion.getClass();
                args[2] = DeviceInfo.getCapitalizedManufacturer();
                args[3] = DeviceInfo.getOsVersion();
                long currentTimeMillis = System.currentTimeMillis();
                // The quoted Z in the pattern is correct only because the formatter's zone is set
                // to GMT on the next line, so the timestamp is always UTC and does not depend on
                // the device's time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                args[4] = format.format(currentTimeMillis);
                ProStore proStore = handler.onUnreachable;
                args[5] = proStore.getUserId();
                Context context = handler.context;
                CharSequence string = context.getString(R.string.exception_message, args);
                // The notice is chosen in order: collection enabled gives the auto-upload-enabled
                // text; otherwise analytics disabled gives the disabled text; with collection off
                // and analytics on, value stays null and no notice is shown.
                Integer value = null;
                if (proStore.isCollectionEnabled()) {
                    value = R.string.error_auto_upload_enabled;
                } else if (!proStore.isAnalyticsEnabled()) {
                    value = R.string.error_auto_upload_disabled;
                }
                SpannableStringBuilder builder1 = new SpannableStringBuilder();
                // When a notice exists, it comes first and is followed by a blank line before the
                // exception text.
                if (value != null) {
                    CharSequence text = context.getText(value.intValue());
                    builder1.append(text);
                    String str = "\n\n";
                    builder1.append(str);
                }
                // A monospace span over the whole exception text keeps it aligned where a
                // TypefaceSpan can take a Typeface (API 28).
                if (SdkChecks.hasTypefaceSpan) {
                    // The text is wrapped in a SpannableString and reassigned to string so that
                    // the monospaced copy, not the plain one, is appended below.
                    SpannableString spannable = SpannableString.valueOf(string);
                    string = spannable;
                    // The range spans from 0 to the text's length, and its two ends become the
                    // span's start and end.
                    kotlin.ranges.IntRange span = new kotlin.ranges.IntRange(0, string.length());
                    Utils.emptyStub();
                    Object typefaceSpan = ApiCompat2.newTypefaceSpan(Typeface.MONOSPACE);
                    int start = span.getStart();
                    int end = span.getEndInclusive();
                    int flags = 17;
                    spannable.setSpan(typefaceSpan, start, end, flags);
                }
                // When no notice was chosen, this exception text is the builder's only content.
                builder1.append(string);
                DialogController.setMessage(builder, builder1, false, true, 2);
                DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, null, 62);
                break;
            }
            default: {
                // The payload tag WEATHER_LOCATION is set together with the title.
                builder.setTitle(builder.getString(R.string.weather_location_fixed));
                builder.payload = "WEATHER_LOCATION";
                LocationState p = (LocationState) holder;
                Address address = p.address;
                String addressLanguage = null;
                // The message is the address's first line, and p.getFallbackLabel() is used when
                // there is no address or that line is null.
                if (address != null) {
                    addressLanguage = address.getAddressLine(0);
                }
                if (addressLanguage == null) {
                    addressLanguage = p.getFallbackLabel();
                }
                DialogController.setMessage(builder, addressLanguage, false, false, 6);
                // OK runs LocationSettingsLauncher mode 0 with the LocationState, and cancel runs
                // mode 1 with the WeakReference in payloadB; both share the coroutine in payloadA.
                DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, true, false,
                        new LocationSettingsLauncher((SuspendCoroutine) payloadA, p, null, 0), 22);
                builder.setCancelAction(new LocationSettingsLauncher((SuspendCoroutine) payloadA, (WeakReference) second, null, 1));
            }
        }
    }

    /**
     * Kind 8 builds the changelog sheet; any other kind, which from invoke is only 12, builds the
     * app-overuse survey.
     */
    public final void populateDialog(SheetBuilder sheet) {
        switch (kind) {
            case 8: {
                sheet.setTitle(sheet.getString(R.string.pref_changelog));
                sheet.addMessage(sheet.getString(R.string.changelog_dialog_message), false);
                Iterable list = (Iterable) (List) holder;
                Object locale = payloadA;
                // Each DialogSpec becomes one row with its title string, the tile for its
                // tileIndex, and a click dispatcher bound to payloadA and that spec.
                Iterator iterator = list.iterator();
                Object preview;
                while (iterator.hasNext()) {
                    DialogSpec previewSpec = (DialogSpec) iterator.next();
                    int titleResId = previewSpec.titleRes;
                    CharSequence title = sheet.getString(titleResId);
                    kotlin.jvm.functions.Function3 previewTile = sheet.createIndexedTile(previewSpec.tileIndex);
                    preview = new SettingsDispatcher((Object)locale, 22, (Object)previewSpec);
                    DialogController.showItemsDialog(sheet, previewSpec, title, null, previewTile, (kotlin.jvm.functions.Function1) preview, false, 100);
                }
                // After the spec rows comes a final more row with the launch icon, whose click
                // handler gets the sheet and the View in payloadB.
                int moreStringResId = R.string.changelog_dialog_button_more;
                CharSequence moreString = sheet.getString(moreStringResId);
                preview = payloadB;
                kotlin.jvm.functions.Function3 spacer = SheetBuilder.createSpacer(R.drawable.ic_launch_24px);
                SettingsDispatcher moreClickHandler = new SettingsDispatcher(sheet, 23, (View) preview);
                DialogController.showItemsDialog(sheet, null, moreString, null, spacer, moreClickHandler, false, 100);
            }
            break;

            default: {
                sheet.setTitle(sheet.getString(R.string.survey_app_overuse_title));
                sheet.addMessage(sheet.getString(R.string.survey_app_overuse_message), false);
                Collection collection = (Collection) holder;
                Context context = (Context) payloadA;
                Iterable iterator = (Iterable) collection;
                Iterator it = iterator.iterator();
                while (it.hasNext()) {
                    // Each AppUsage becomes one info row; the count shown is direct plus indirect
                    // opens, so 3 direct and 2 indirect opens read as 5.
                    AppUsage usage = (AppUsage) it.next();
                    PackageInfoBase item = usage.item;
                    String openCountString = context.getString(R.string.dialog_top_apps_open_count,
                            Integer.valueOf(usage.directOpenCount + usage.indirectOpenCount));
                    Resources resources = context.getResources();
                    int scale = MillisValue.scale;
                    // Usage is converted to whole hours and cast to int, and that same number
                    // chooses the plural form and fills the approximated-number text.
                    int hours = (int) MillisValue.convert(usage.usageDuration, TimeUnit.HOURS);
                    String durationString = resources.getString(R.string.approximated_number,
                            resources.getQuantityString(R.plurals.duration_hours_shortest, hours, Integer.valueOf(hours)));
                    DialogController.showInfo(
                            sheet,
                            item,
                            item.getLabel(),
                            context.getString(R.string.survey_app_overuse_app_info_text, openCountString, durationString),
                            new PreviewAction(item, null, 6),
                            112);
                }
                // One BooleanValue is passed to both the sheet listener and the confirm button's
                // SurveyAction, so both see the same flag.
                BooleanValue confirmAction = new BooleanValue();
                sheet.visible = false;
                // The listener receives the flag, the usage collection and payloadB.
                sheet.listener = new CalendarFilterSaver((Object)confirmAction, collection, payloadB, 3);
                sheet.hasMessage = false;
                int positiveText = R.string.button_confirm_selection;
                CharSequence positiveString = sheet.getString(positiveText);
                sheet.setPrimaryButton(positiveString, null, new SurveyAction(11, confirmAction));
                int cancelText = R.string.survey_answer_decline;
                CharSequence cancelString = sheet.getString(cancelText);
                // The decline button's SurveyAction receives payloadB, the same object the
                // listener got.
                sheet.setSecondaryButton(cancelString, new SurveyAction(12, payloadB));
                // This footer message is added after both buttons are set and is the only message
                // added with true.
                sheet.addMessage(sheet.getString(R.string.survey_part_of_wellbeing_initiative), true);
            }
        }
    }

    /**
     * Routes on kind. Dialog kinds go to showDialog, sheet kinds to populateDialog, 0 and 1 to
     * onViewClick, and 15, 16 and any unknown kind to onError. Only kinds 9 and 10 return
     * something other than Unit.
     */
    @Override
    public final Object invoke(Object p1) {
        int i = kind;
        switch (i) {
            case 0:
                onViewClick((View) p1);
                return Unit.INSTANCE;
            case 1:
                onViewClick((View) p1);
                return Unit.INSTANCE;
            case 2:
                showDialog((DialogBuilder) p1);
                return Unit.INSTANCE;
            // Kind 3 forwards the stored ItemGroup and the two PackageInfoBase objects to the
            // handler passed as the argument.
            case 3:
                ((ItemsChangeHandler) p1).onItemsChanged((ItemGroup) holder, (PackageInfoBase) payloadA, (PackageInfoBase) payloadB);
                return Unit.INSTANCE;
            case 4:
                showDialog((DialogBuilder) p1);
                return Unit.INSTANCE;
            case 5:
                showDialog((DialogBuilder) p1);
                return Unit.INSTANCE;
            case 6:
                showDialog((DialogBuilder) p1);
                return Unit.INSTANCE;
            case 7: {
                Object obj2;
                // A null argument is tolerated here: obj2 becomes null and is still passed to the
                // ToggleRunnable.
                ThemeSettings Settings = (ThemeSettings) p1;
                if (Settings != null) {
                    obj2 = Settings.value;
                } else {
                    obj2 = null;
                }
                HomeScreenViewModel vm = (HomeScreenViewModel)holder;
                FloatingActionButton fab = (FloatingActionButton)payloadA;
                FragmentActivity activity = (FragmentActivity)payloadB;
                ToggleRunnable runnable = new ToggleRunnable(fab, obj2, vm, 3);
                vm.getClass();
                boolean isExpanded = fab.isOrWillBeShown();
                // Whether settings exist is read from the view model's liveData value at call
                // time, not from the argument.
                boolean hasSettings = vm.liveData.getValue() != null;
                // When shown, the toggle is deferred to the callback that runs once the button has
                // hidden. When hidden, it runs right away before the button is updated.
                if (isExpanded) {
                    if (hasSettings) {
                        // ToggleCallbackAction receives the activity, view model and runnable, so
                        // the deferred toggle runs only through that callback.
                        fab.hide((ToggleCallbackAction)new ToggleCallbackAction(activity, (HomeScreenViewModel)vm, runnable));
                    } else {
                        // With no settings, the button hides without a callback, so the runnable
                        // never runs in this path.
                        fab.hide();
                    }
                } else {
                    runnable.execute();
                    if (hasSettings) {
                        fab.show();
                    } else {
                        fab.hide();
                    }
                }
                return Unit.INSTANCE;
            }
            case 8:
                populateDialog((SheetBuilder)p1);
                return Unit.INSTANCE;
            case 9: {
                Object returnObj = null;
                SettingsEditor editor = (SettingsEditor)p1;
                ShortcutRepository shortcutRepo = ((ShortcutCreator)holder).repository
                    .get();
                String title = (String)payloadB;
                Uri uri = (Uri)payloadA;
                // A VIEW intent for the URI is resolved, and the package of the first matching
                // activity becomes the shortcut's package name, or an empty string when nothing
                // matches.
                Intent intentWithUri = new Intent("android.intent.action.VIEW").setData(uri);
                PackageManager packageManager = shortcutRepo.context
                    .getPackageManager();
                List launchables = app.launcher.LauncherExtensions.queryActivities(packageManager, intentWithUri, false, true, 2);
                ResolveInfo info =
                    (ResolveInfo)CollectionUtils.firstOrNull(launchables);
                ActivityInfo activityInfo = null;
                if (info != null) {
                    activityInfo = info.activityInfo;
                }
                // The record stores the URI as text, the user serial from the repository settings,
                // the raw title and its normalized form from the repository's normalizer.
                String iconResource = uri.toString();
                String launchablePackage = null;
                if (activityInfo != null) {
                    launchablePackage = activityInfo.packageName;
                }
                String onlyPackageName = "";
                if (launchablePackage != null) {
                    onlyPackageName = launchablePackage;
                }
                long userId = ((ItemHolderImpl)shortcutRepo.settings).userSerial;
                String excludeComponents = ViewUtils.normalizeLabel(shortcutRepo.labelNormalizer, (String)title);
                long timeAdded = System.currentTimeMillis();
                ShortcutRecord shortcutEntity = new ShortcutRecord(
                    0,
                    onlyPackageName,
                    "",
                    userId,
                    iconResource,
                    "",
                    "",
                    (String)title,
                    excludeComponents,
                    2,
                    null,
                    timeAdded,
                    4,
                    0,
                    0,
                    null,
                    null,
                    0,
                    1902848
                );
                // The entity gets its icon from the repository before it is inserted, so the insert
                // sees the prepared state.
                shortcutRepo.loadIcon(shortcutEntity);
                // editor.add's result becomes the return value; if it throws SQLException, the
                // error is logged and null is returned.
                try {
                    returnObj = editor.add((ShortcutRecord)shortcutEntity);
                } catch (SQLException e) {
                    ErrorLogger.log(e);
                }
                return returnObj;
            }
            case 10: {
                View view = (View)p1;
                // Kind 10 opens a dialog on the controller's host with a SettingsDispatcher of
                // kind 28 for the FontManager and File, and returns Boolean.TRUE instead of Unit.
                DialogController.showDialog(((FontSettingsController)holder).host,
                        new SettingsDispatcher((FontManager)payloadA, 28, (File)payloadB));
                return Boolean.TRUE;
            }
            case 11:
                showDialog((DialogBuilder)p1);
                return Unit.INSTANCE;
            case 12:
                populateDialog((SheetBuilder)p1);
                return Unit.INSTANCE;
            case 13:
                showDialog((DialogBuilder)p1);
                return Unit.INSTANCE;
            case 14:
                showDialog((DialogBuilder)p1);
                return Unit.INSTANCE;
            case 15:
                onError((Throwable)p1);
                return Unit.INSTANCE;
            case 16: {
                onError((Throwable)p1);
                return Unit.INSTANCE;
            }
            default:
                onError((Throwable)p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 forwards the stored Exception and String to the calendar adapter's weatherProvider;
     * any other kind, which from invoke is only 1, sets the shared flag and dismisses the sheet.
     */
    public final void onViewClick(View view) {
        Object obj = holder;
        switch (kind) {
            case 0: {
                ((CalendarAdapter)obj).weatherProvider.handleError((Exception) payloadA, (String) payloadB);
                break;
            }
            default: {
                ((BooleanValue)obj).enabled = true;
                SheetBuilder dialog = (SheetBuilder)payloadA;
                DialogController.dismissDialog(
                        ((AppServices) payloadB).dialogHost,
                        dialog.host,
                        false,
                        null,
                        4
                );
                break;
            }
        }
    }

    /**
     * Kind 15 detaches a pre-draw listener, kind 16 hands an element to callUndeliveredElement
     * unless it is the Sentinel value, and any other kind calls callUndeliveredElement with holder
     * as the function.
     */
    public final void onError(Throwable e) {
        int i = kind;
        switch (i) {
            case 15: {
                AttachedViewKey holder2 = (AttachedViewKey)holder;
                ViewTreeObserver observer = (ViewTreeObserver)payloadA;
                ViewTreeObserver.OnPreDrawListener listener = (ViewTreeObserver.OnPreDrawListener)payloadB;
                // ViewTreeObserver throws IllegalStateException when a dead observer is used, so a
                // stale one is skipped and the listener is removed from the view's current
                // observer instead.
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(listener);
                } else {
                    holder2.view.getViewTreeObserver().removeOnPreDrawListener(listener);
                }
            }
            break;

            case 16: {
                Object obj = holder;
                // The Sentinel value marks that there is no element, so nothing is reported for
                // it.
                if (obj != Sentinel.value) {
                    kotlin.jvm.functions.Function1 ref = (kotlin.jvm.functions.Function1)payloadA;
                    ContinuationHolder cont = (ContinuationHolder)payloadB;
                    // The context passed is the owner of the ContinuationHolder in payloadB.
                    kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(ref, obj, cont.owner);
                }
            }
            break;

            default: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1)holder;
                Object receiver = payloadA;
                CoroutineContext context = (CoroutineContext)payloadB;
                // Here holder is the function, payloadA the undelivered element and payloadB the
                // context.
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(function, receiver, context);
            }
        }
    }

    /**
     * Stores the same fields as the first constructor; the String type on the second parameter
     * lets callers select it with a String payloadB.
     */
    public ErrorDialogTask(Object holder, String payloadB, Object payloadA, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.payloadB = payloadB;
        this.payloadA = payloadA;
    }

    /**
     * Takes payloadB as the leading String parameter, followed by holder and payloadA, and stores
     * all three in the same fields as the other constructors.
     */
    public ErrorDialogTask(String payloadB, Object holder, Object payloadA, int kind) {
        super(1);
        this.kind = kind;
        this.payloadB = payloadB;
        this.holder = holder;
        this.payloadA = payloadA;
    }
}
