/*
 * Packs many one-argument callbacks into one class: each instance keeps a numeric selector and one
 * captured object, and invoke uses the selector to choose the behavior and the types it casts the
 * captured object and its argument to. Several ids are forwarded to helper methods (suggestion
 * parsing, descriptor text, dialog building, toggles, clicks, error handlers) that switch on the
 * same id again. An id must therefore reach only the helper written for it, or that helper's
 * default branch casts the captured object to an unrelated type. Instances hold no mutable state
 * of their own; any shared state they touch lives in the captured objects, such as the request
 * state locked in onError.
 */
package b;

import app.launcher.CollectionUtils;
import app.launcher.DialogController;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.UserHandle;
import android.view.View;

import app.launcher.ItemBinder;
import app.launcher.ItemHolderImpl;

import dralalio.launcher.R;
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionDto;
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionProvider;
import dralalio.launcher.search.web_suggestions.GoogleSuggestionProvider;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import app.launcher.PackageKey;
import app.launcher.AccountAccessor;
import app.launcher.FontSettingsController;
import app.launcher.FontDialogLambda;
import app.launcher.AppComponent;
import app.launcher.DataSource;
import app.launcher.LookScreen;
import app.launcher.BooleanValue;
import app.launcher.CoroutineUtils;
import app.launcher.CrashReporter;
import app.launcher.DialogBuilder;
import app.launcher.DialogAction;
import app.launcher.ErrorLogger;
import app.launcher.Function1;
import app.launcher.ItemId;
import app.launcher.LauncherActionContinuation;
import app.launcher.ListHolder;
import app.launcher.RemoteErrorException;
import app.launcher.ResizableWidgetItem;
import app.launcher.SecretCommandHandler;
import app.launcher.ResetIconAction;
import app.launcher.SheetBuilder;
import app.launcher.ShortcutRecord;
import app.launcher.SettingsEditor;
import app.launcher.ShortcutRepository;
import app.launcher.SourceHandle;
import app.launcher.StringUtils;
import app.launcher.SuggestionEngine;
import app.launcher.SuggestionResult;
import app.launcher.TraceLog;
import app.launcher.UploadState;
import app.launcher.WallpaperOffsetController;
import java.util.Collection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;

/**
 * Implements both Function1, through invoke, and the preference-change listener, through
 * onPreferenceChange, so one instance can be handed to either kind of caller; the listener path
 * only fits the toggle ids 5 and 6.
 */
public final class CallbackFunction extends Lambda implements Function1, app.launcher.PreferenceChangeListener {
    /**
     * Chooses the behavior; invoke lists 0 through 28 explicitly and sends every other value to
     * describeElement's default branch.
     */
    public final int switchId;
    /**
     * The object closed over; its runtime type must match what the branch for switchId casts it
     * to, or a ClassCastException is thrown when the callback runs.
     */
    public final Object captured;

    public CallbackFunction(int switchId, Object captured) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * Parses a provider response into a list of suggestion strings: id 0 reads the text as a JSON
     * array of suggestion objects, every other id reads it as XML. Format errors are logged and
     * give the empty list, so a changed response format yields no suggestions instead of a crash;
     * an IOException from the XML reader is still rethrown.
     */
    public final List fetchSuggestions(String query) {
        List list = EmptyList.INSTANCE;
        switch (switchId) {
            case 0: {
                DuckDuckGoSuggestionProvider duckDuckGoSuggestionProvider = (DuckDuckGoSuggestionProvider) captured;
                try {
                    KSerializer kSerializerSerializer = DuckDuckGoSuggestionDto.Companion.serializer();
                    // The provider's decoder reads the whole string as a list of DTOs; one
                    // malformed element makes the entire decode fail, which is caught below.
                    Iterable iterable = (Iterable) duckDuckGoSuggestionProvider.getCoroutineDispatchers().decodeFromString(BuiltinSerializersKt.ListSerializer(kSerializerSerializer), query);
                    Iterator it = iterable.iterator();

                    // Keeps only each DTO's text, in response order; list is reassigned only after
                    // every element has been copied.
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    while (true) {
                        if (!it.hasNext()) {
                            list = arrayList;
                            break;
                        }
                        arrayList.add(((DuckDuckGoSuggestionDto) it.next()).text);
                    }
                } catch (SerializationException e) {
                    CrashReporter.logException(e,
                            "Format of DuckDuckGo's suggestion API might have changed");
                }
                return list;
            }
            default: {
                GoogleSuggestionProvider googleSuggestionProvider = (GoogleSuggestionProvider) captured;

                Object next;
                try {
                    // Each call builds a fresh parser over the string, so no parser state carries
                    // over between responses.
                    XmlPullParser xmlPullParserNewPullParser = XmlPullParserFactory.newInstance().newPullParser();
                    xmlPullParserNewPullParser.setInput(new StringReader(query));

                    ArrayList arrayList = new ArrayList();
                    // stays true when a suggestion element has no data attribute
                    boolean malformed;
                    while (true) {
                        // malformed is reset to true on every pass, so the only way out with it
                        // false is reaching the end of the document.
                        int event = xmlPullParserNewPullParser.next();
                        malformed = true;
                        // 1 is XmlPullParser.END_DOCUMENT: the whole input was read without a bad
                        // element.
                        if (event == 1) {
                            malformed = false;
                            break;
                        }
                        // 2 is XmlPullParser.START_TAG; only suggestion elements are collected,
                        // and their data attribute is read with no namespace. For example, a
                        // suggestion element with data "cats" adds "cats".
                        if (xmlPullParserNewPullParser.getEventType() == 2 && CoroutineUtils.areEqual(xmlPullParserNewPullParser.getName(), "suggestion")) {
                            String attributeValue = xmlPullParserNewPullParser.getAttributeValue(null, "data");
                            // A suggestion element without data ends the loop with malformed still
                            // true, discarding suggestions already gathered.
                            if (attributeValue == null) {
                                break;
                            }
                            arrayList.add(attributeValue);
                        }
                    }
                    // Raising the flag as an XmlPullParserException routes it through the same
                    // catch as real parse errors, so both yield the empty list.
                    if (!malformed) {
                        next = arrayList;
                    } else {
                        throw new XmlPullParserException("Custom exception: unexpected format");
                    }
                } catch (XmlPullParserException e) {
                    CrashReporter.logException(e,
                            "Format of Google's suggestion API might have changed");
                    next = list;
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }

                return (List) next;
            }
        }
    }

    /**
     * Formats one element of a serial descriptor as its name, a colon and its descriptor's serial
     * name; an element named id whose descriptor's serial name is kotlin.Int gives "id:
     * kotlin.Int". Id 27 reads a SerialDescriptor, every other id a
     * PluginGeneratedSerialDescriptor, with the same output shape.
     */
    public final String describeElement(int i) {
        switch (switchId) {
            case 27: {
                SerialDescriptor recordHolder = (SerialDescriptor) captured;
                // Assumes i is a valid element index; an out-of-range i throws.
                return recordHolder.getElementName(i) + ": " + recordHolder.getElementDescriptor(i).getSerialName();
            }
            default: {
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = (PluginGeneratedSerialDescriptor) captured;
                return pluginGeneratedSerialDescriptor.getElementName(i) + ": "
                        + pluginGeneratedSerialDescriptor.getElementDescriptor(i).getSerialName();
            }
        }
    }

    /**
     * Fills in a dialog for ids 4, 7, 13, 14 and, through the default branch, 16; each branch sets
     * the title first and then the content and buttons.
     */
    public final void showDialog(DialogBuilder dialogBuilder) {
        switch (switchId) {
            // Id 4: a text-input dialog prefilled with a test link, whose entered value goes to a
            // ResetIconAction wrapping the captured command handler.
            case 4: {
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.dialog_app_link_title));
                DialogController.showTextInputDialog(dialogBuilder, null, null,
                        "https://app.example/app-link/test", null, 0, false,
                        null, null,
                        new ResetIconAction(1, (SecretCommandHandler) captured), null, 1531);
                return;
            }
            case 7: {
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.app_options_add_to_home_screen));
                AddItemActivity addItemActivity = (AddItemActivity) captured;
                LauncherApps.PinItemRequest pinItemRequest = addItemActivity.pinItemRequest;
                int requestType = pinItemRequest.getRequestType();
                // Request type 1 is LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT and 2 is
                // REQUEST_TYPE_APPWIDGET; each gets its own preview layout and ItemBinder variant,
                // and any other type throws SwitchCaseException before a button is added.
                if (requestType != 1) {
                    if (requestType != 2) {
                        throw new SwitchCaseException(addItemActivity.pinItemRequest.getRequestType());
                    }
                    dialogBuilder.setContentView(R.layout.dialog_content_widget_preview,
                            new ItemBinder(addItemActivity, 1));
                } else {
                    dialogBuilder.setContentView(R.layout.dialog_content_shortcut_preview,
                            new ItemBinder(addItemActivity, 0));
                }
                DialogController.configureDialog(dialogBuilder,
                        dialogBuilder.getString(R.string.button_okay), null, false, false,
                        false, null, 62);
                dialogBuilder.setCancelAction(null);
                return;
            }
            case 13: {
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.analytics_request_data));
                RemoteErrorException analyticsResult = (RemoteErrorException) captured;
                // The branch depends on the status code's enum ordinal, so reordering that enum
                // changes the message: ordinal 4 shows the clock message with a button to open
                // clock settings, 5 says nothing was processed, and anything else is logged and
                // shown as an unknown error.
                int iOrdinal = analyticsResult.status.code.ordinal();
                if (iOrdinal != 4) {
                    if (iOrdinal != 5) {
                        ErrorLogger.log(analyticsResult);
                        DialogController.setMessage(dialogBuilder,
                                dialogBuilder.getString(R.string.error_unknown), false, false, 6);
                        DialogController.configureDialog(dialogBuilder,
                                dialogBuilder.getString(R.string.button_okay), null, false, false,
                                false, null, 62);
                    } else {
                        DialogController.setMessage(dialogBuilder,
                                dialogBuilder.getString(
                                        R.string.analytics_request_data_nothing_processed),
                                false, false, 6);
                        DialogController.configureDialog(dialogBuilder,
                                dialogBuilder.getString(R.string.button_okay), null, false, false,
                                false, null, 62);
                    }
                } else {
                    DialogController.setMessage(dialogBuilder,
                            dialogBuilder.getString(R.string.analytics_request_clock_not_in_sync),
                            false, false, 6);
                    DialogController.configureDialog(dialogBuilder,
                            dialogBuilder.getString(
                                    R.string.analytics_request_open_clock_settings), null, false, false,
                            false, new DialogAction(2, null), 30);
                    dialogBuilder.setCancelAction(null);
                }
                return;
            }
            case 14: {
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.analytics_request_data));
                // The dialog must stay open while the upload runs, so auto-dismiss is off and the
                // body is a loading view driven by a continuation over the captured UploadState.
                dialogBuilder.autoDismiss = false;
                dialogBuilder.setLoadingContent(
                        new LauncherActionContinuation((UploadState) captured, null, 7));
                return;
            }
            // Id 16 and any unlisted id: shows the captured map's string form as the verification
            // status, with a button whose action is DialogAction(3).
            default: {
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.deep_links_check_title));
                DialogController.setMessage(dialogBuilder,
                        "Verification status for domains: " + (Map) captured, false, true,
                        2);
                DialogController.configureDialog(dialogBuilder, "Change open by default", null, false,
                        false, false, new DialogAction(3, null), 30);
                dialogBuilder.setCancelAction(null);
            }
        }
    }

    /**
     * Dispatches on switchId: ids 2, 5, 6, 20 and 21 return a Boolean, 0 and 1 a list, 3 a
     * SuggestionResult, and 24, 27 and any id above 28 a string; the rest return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (switchId) {
            case 0: {
                // Ids 0 and 1 share fetchSuggestions, which reads JSON for 0 and XML for 1.
                return fetchSuggestions((String) obj);
            }
            case 1: {
                return fetchSuggestions((String) obj);
            }
            case 2: {
                String query = (String) obj;
                SuggestionResult suggestionResult = (SuggestionResult) captured;
                // True when there is no current suggestion or the query differs from its text
                // ignoring case under Locale.ROOT; for example "Cat" against a suggestion "cat"
                // gives false.
                return Boolean.valueOf(suggestionResult == null || !CoroutineUtils.areEqual(query.toLowerCase(Locale.ROOT), suggestionResult.text.toLowerCase(Locale.ROOT)));
            }
            case 3: {
                String query = (String) obj;
                SuggestionEngine suggestionEngine = (SuggestionEngine) captured;
                String str = suggestionEngine.urlPattern;
                // Uri.encode percent-encodes the text returned by StringUtils.trimWhitespace, so
                // "a b" becomes "a%20b" and spaces cannot break the URL.
                String strEncode = Uri.encode(StringUtils.trimWhitespace(query).toString());

                // The encoded query is the only format argument and fills the first specifier of
                // the engine's pattern; the unencoded query is kept as the result's text.
                return new SuggestionResult(query,
                        String.format(str, Arrays.copyOf(new Object[]{strEncode}, 1)));
            }
            case 4: {
                showDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            }
            case 5: {
                return onToggle(((Boolean) obj).booleanValue());
            }
            case 6: {
                return onToggle(((Boolean) obj).booleanValue());
            }
            case 7: {
                showDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            }
            // Id 8 reconciles stored shortcuts with those the system reports now, package by
            // package, writing changes to the SettingsEditor argument. Example: stored A and B,
            // reported A and C: A is rewritten if its flags or version changed, B's stored id is
            // passed to addItem, and C is built and added as new.
            case 8: {
                SettingsEditor settingsEditor = (SettingsEditor) obj;
                ShortcutUpdate shortcutUpdate = (ShortcutUpdate) captured;
                TraceLog.logger.write("updatingShortcuts of packages: " + shortcutUpdate.packages);
                for (PackageEntry packageEntry : (Set<PackageEntry>) shortcutUpdate.packages) {
                    long serial = packageEntry.serial;
                    // A null user handle means this package is skipped once its stored shortcuts
                    // are loaded.
                    UserHandle userHandleResolveUser = ((ItemHolderImpl) shortcutUpdate.userResolver).getUserHandle(
                            serial);
                    ArrayList arrayListLoadShortcuts;
                    try {
                        SourceHandle dataSource = shortcutUpdate.source;
                        String str2 = packageEntry.packageName;
                        DataSource dataSource2 = (DataSource) dataSource;
                        arrayListLoadShortcuts = dataSource2.loadShortcuts(str2, serial);
                    } catch (Exception e2) {
                        ErrorLogger.log(e2);
                        continue;
                    }
                    if (userHandleResolveUser != null) {
                        String str3 = packageEntry.packageName;
                        AccountAccessor accountAccessor = (AccountAccessor) shortcutUpdate.accountAccessor;
                        ArrayList arrayListQueryShortcuts = AccountAccessor.queryShortcuts(
                                accountAccessor, accountAccessor.query, str3,
                                userHandleResolveUser, null, 24);
                        // An empty result while the accessor is not ready returns from the whole
                        // callback, leaving this and every later package untouched, rather than
                        // treating each stored shortcut as gone; earlier packages' changes are
                        // already in the editor.
                        if (arrayListQueryShortcuts.isEmpty() && !accountAccessor.isReady()) {
                            return Unit.INSTANCE;
                        }
                        // Working copy of the reported shortcuts; matched entries are removed, and
                        // whatever is left afterwards is treated as new.
                        ArrayList arrayList = new ArrayList(arrayListQueryShortcuts);
                        for (Object loaded : arrayListLoadShortcuts) {
                            AccountNameResult appInfo = (AccountNameResult) loaded;
                            // index of the last known shortcut with the same class name, or -1
                            int matchIndex = -1;
                            int index = 0;
                            for (Object known : arrayList) {
                                int nextIndex = index + 1;
                                // Guards the running index against int overflow, as Kotlin's
                                // indexed iteration does.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                AccountNameResult knownInfo = (AccountNameResult) known;
                                // Shortcuts match by class name alone; if several reported entries
                                // share it, each is compared and may be rewritten, but only the
                                // last is removed below, so earlier ones are later added as new
                                // too.
                                if (CoroutineUtils.areEqual(appInfo.className(), knownInfo.className())) {
                                    // Rewrites on a flags or version difference, or whenever
                                    // forceUpdate is set; the record is built from the reported
                                    // info and takes its identity from the stored record found by
                                    // package, class name and serial.
                                    if (appInfo.getFlags() != knownInfo.getFlags()
                                            || appInfo.getVersion() != knownInfo.getVersion()
                                            || shortcutUpdate.forceUpdate) {
                                        try {
                                            String id = appInfo.packageName();
                                            String name = appInfo.className();
                                            long shortcutSerial = appInfo.getSerial();
                                            ShortcutRecord oldShortcutEntity = ((DataSource) shortcutUpdate.source)
                                                    .findShortcut(id, name, shortcutSerial);
                                            if (oldShortcutEntity != null) {
                                                ShortcutRepository shortcutRepository = shortcutUpdate.repository;
                                                ShortcutRecord newShortcutEntity = ShortcutRepository.buildFromAppInfo(
                                                        shortcutRepository, knownInfo, 8);
                                                ShortcutRepository.copyIdentity(oldShortcutEntity, newShortcutEntity);
                                                settingsEditor.add(newShortcutEntity);
                                            } else {
                                                ErrorLogger.log(new IllegalStateException("oldShortcutEntity is null"));
                                            }
                                        } catch (SQLException e3) {
                                            ErrorLogger.log(e3);
                                        }
                                    }
                                    matchIndex = index;
                                }
                                index = nextIndex;
                            }
                            // Removing only after the scan avoids changing the list while it is
                            // being iterated.
                            if (matchIndex >= 0) {
                                arrayList.remove(matchIndex);
                            } else {
                                // No reported shortcut has this class name: the stored row's id is
                                // looked up and passed to addItem as an ItemId with 2 as its
                                // second argument; a missing id is ignored.
                                try {
                                    String id = appInfo.packageName();
                                    String name = appInfo.className();
                                    long shortcutSerial = appInfo.getSerial();
                                    Integer id2 = ((DataSource) shortcutUpdate.source).findId(id, name, shortcutSerial);
                                    if (id2 != null) {
                                        int iIntValue = id2.intValue();
                                        settingsEditor.addItem(new ItemId(iIntValue, 2));
                                    }
                                } catch (SQLException e3) {
                                    ErrorLogger.log(e3);
                                }
                            }
                        }
                        // Entries left here had no stored match; a failure building one is logged
                        // and the rest are still added.
                        if (!arrayList.isEmpty()) {
                            TraceLog.logger.write("added: %s", arrayList);
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                AccountNameResult appInfo2 = (AccountNameResult) it2.next();
                                try {
                                    ShortcutRepository shortcutRepository = shortcutUpdate.repository;
                                    settingsEditor.add(ShortcutRepository.buildFromAppInfo(shortcutRepository, appInfo2, 12));
                                } catch (Exception e4) {
                                    ErrorLogger.log(e4);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                onClick((View) obj);
                return Unit.INSTANCE;
            }
            case 10: {
                ((WallpaperCollectionActivity) captured).animateExpandedWallpaper();
                return Unit.INSTANCE;
            }
            case 11: {
                onClick((View) obj);
                return Unit.INSTANCE;
            }
            case 12: {
                onClick((View) obj);
                return Unit.INSTANCE;
            }
            case 13: {
                showDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            }
            case 14: {
                showDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            }
            // PNG is lossless, so the quality value 100 does not change the output; compress's
            // boolean result is dropped.
            case 15: {
                ((Bitmap) captured).compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) obj);
                return Unit.INSTANCE;
            }
            case 16: {
                showDialog((DialogBuilder) obj);
                return Unit.INSTANCE;
            }
            case 17: {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
            case 18: {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
            case 19: {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
            // Predicate: true when the widget provider's package equals the captured key's package
            // name.
            case 20: {
                return Boolean.valueOf(CoroutineUtils.areEqual(((AppWidgetProviderInfo) obj).provider.getPackageName(), ((PackageKey) captured).packageName));
            }
            // Predicate: true when the weak reference still points to the captured controller.
            case 21: {
                return Boolean.valueOf(CoroutineUtils.areEqual(((WeakReference) obj).get(), (WallpaperOffsetController) captured));
            }
            // Adds one entry per captured widget item, in list order, each wired to a continuation
            // over that item, then the cancel button last.
            case 22: {
                SheetBuilder sheetBuilder = (SheetBuilder) obj;
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.widget_stack_full_dialog_title));
                sheetBuilder.addMessage(sheetBuilder.getString(R.string.widget_stack_full_dialog_text), false);
                Iterator it3 = ((List) captured).iterator();
                while (it3.hasNext()) {
                    ResizableWidgetItem resizableWidgetItem = (ResizableWidgetItem) it3.next();
                    DialogController.showSimpleDialog(sheetBuilder, resizableWidgetItem,
                            resizableWidgetItem.getLabel(), null,
                            new LauncherActionContinuation(resizableWidgetItem, null,
                                    12), null, false, false, 116);
                }
                DialogController.addCancelButton(sheetBuilder);
                return Unit.INSTANCE;
            }
            // Marks the captured fetch as failed; the argument is ignored.
            case 23: {
                FetchState fetchState = (FetchState) captured;
                fetchState.failed = true;
                return Unit.INSTANCE;
            }
            case 24: {
                String string;
                // Reference comparison: an element that is the collection itself prints as "(this
                // Collection)", since String.valueOf on it would format the collection again and
                // recurse without end.
                if (obj == ((Collection) captured)) {
                    string = "(this Collection)";
                } else {
                    string = String.valueOf(obj);
                }
                return string;
            }
            case 25: {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
            case 26: {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
            case 27: {
                return describeElement(((Number) obj).intValue());
            }
            // Gives the holder the captured list object itself; no copy is made here, so later
            // changes to that list show through the holder.
            case 28: {
                ((ListHolder) obj).entries = (List) ((ListSource) captured).values;
                return Unit.INSTANCE;
            }
            default: {
                return describeElement(((Number) obj).intValue());
            }
        }
    }

    /**
     * Decides whether a switch may take its new value (id 5), or launches the collector screen (id
     * 6 and any other id).
     */
    public final Boolean onToggle(boolean checked) {
        switch (switchId) {
            case 5: {
                ToggleHolder toggleHolder = (ToggleHolder) captured;
                app.launcher.AccessibilityContext controller = (app.launcher.AccessibilityContext) toggleHolder.controller;

                boolean allowed;
                // Only switching on, when it differs from the current state and needs
                // confirmation, is refused; with enabled false, checked true and confirmation
                // required, the dialog is shown and false returned. Switching off, or a value
                // equal to the current state, is accepted.
                if (controller.isEnabled() != checked && controller.requiresConfirmation && checked) {
                    // switching on needs confirmation first, so the toggle itself is refused
                    app.launcher.DialogContinuation controllerDialog = new app.launcher.DialogContinuation(13, controller);
                    DialogController.showDialog(controller.host, controllerDialog);
                    allowed = false;
                } else {
                    allowed = true;
                }
                return Boolean.valueOf(allowed);
            }
            // The default branch launches the captured screen's target and accepts the change
            // every time.
            default: {
                LookScreen lookScreen = (LookScreen) captured;
                ((app.launcher.ActivityNavigator) lookScreen.repository).launchCollector(lookScreen.target);
                return true;
            }
        }
    }

    // a settings switch's toggle (SettingsScreen's double tap to lock): case 5 may refuse it
    @Override
    public boolean onPreferenceChange(boolean newValue) {
        // Ids other than 5 and 6 land in onToggle's default branch and cast captured to
        // LookScreen.
        return onToggle(newValue);
    }

    /**
     * Id 9 opens the font picker for the captured controller, id 11 sets the captured flag, and id
     * 12 or any other id disables the captured component's state.
     */
    public final void onClick(View view) {
        switch (switchId) {
            case 9: {
                FontSettingsController fontSettingsController = (FontSettingsController) captured;
                FontDialogLambda fontSelectionDialog = new FontDialogLambda(fontSettingsController.fontCatalogue,
                        fontSettingsController, 0);
                DialogController.showDialog(fontSettingsController.host, fontSelectionDialog);
                return;
            }
            case 11: {
                ((BooleanValue) captured).enabled = true;
                return;
            }
            default: {
                ((AppComponent) captured).state.setEnabled(false);
                return;
            }
        }
    }

    /**
     * Cancels or closes the captured resource when watched work fails; the Throwable itself is not
     * inspected.
     */
    public final void onError(Throwable th) {
        switch (switchId) {
            case 17: {
                ((ValueAnimator) captured).cancel();
                return;
            }
            case 18: {
                ((CancellationSignal) captured).cancel();
                return;
            }
            case 19: {
                // done is checked and set under state.lock, so only the first call clears pending
                // and notifies; later calls return with no effect.
                RequestState state = (RequestState) ((ProviderOwner) ((FontRequestHolder) captured).provider).state;
                synchronized (state.lock) {
                    if (state.done) {
                        return;
                    }
                    state.done = true;
                    state.pending = null;
                }
                // The callback runs after the lock is released, so it is never called while
                // state.lock is held here.
                state.callback.onCancelled(state);
                return;
            }
            // false leaves a task that is already running uninterrupted; it only stops one that
            // has not started.
            case 25: {
                ((Future) captured).cancel(false);
                return;
            }
            // Id 26 and any unlisted id close the captured resource.
            default: {
                ((CloseableResource) captured).close();
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the checked exception passes through
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(e),
        // though no value is ever returned.
        throw (T) thrown;
    }
}
