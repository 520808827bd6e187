/*
 * Implements one callback object whose behaviour is picked by an integer selector fixed at
 * construction, with two untyped payloads, primary and secondary, that each branch casts to the
 * types it needs. invoke, the Function1 entry point, sends each selector to one of five handlers:
 * configure for sheet builders, refreshShortcuts for settings editors, release for cleanup,
 * onClick for views and showDialog for dialog builders. A few selectors are handled inline in
 * invoke instead: JSON decoding, a notification-batching toggle, storing synced items and applying
 * a background tint. Each handler falls back to its default branch for any selector its switch
 * does not list, so a selector must be sent to the handler that expects it. Payloads are cast
 * without checks, so the caller must pair each selector with objects of the right types or a
 * ClassCastException follows. Anything thrown inside invoke is rethrown as it is, without
 * wrapping.
 */
package app.launcher;

import launcher.DeferredSource;

import launcher.PackageInfoBase;
import launcher.WidgetStateStore;
import launcher.IconLoader;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.SQLException;

import androidx.room.RoomSQLiteQuery;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.model.HomeActivityLifecycleCallbacks;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.InvalidServerResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;

// One callback class shared by many call sites; the selector picks the behaviour.
public final class SettingsDispatcher extends NumberedBase implements kotlin.jvm.functions.Function1, android.view.View.OnClickListener {
    /**
     * Chooses the branch in every handler; invoke uses values 2 to 28 to pick a handler and treats
     * any other value as the tint case.
     */
    public final int selector;
    /**
     * First payload; its type depends on the selector, for example the SharedPreferences for
     * selector 4 or the list of font files for the font picker.
     */
    public final Object primary;
    /**
     * Second payload, also typed by the selector; in most branches it is the object that owns the
     * listener, scope or settings being acted on.
     */
    public final Object secondary;

    /**
     * Stores the same three fields as the other constructor and differs only in argument order and
     * in typing the secondary as a String.
     */
    public SettingsDispatcher(int selectorValue, Object primaryValue, String secondaryText) {
        super(1);
        selector = selectorValue;
        primary = primaryValue;
        secondary = secondaryText;
    }

    /**
     * Handles selector 4 (icon shape sheet) and 16 (pro benefit sheet); every other selector, such
     * as 27 from invoke, builds the font picker and requires a RadioSheetBuilder.
     */
    public final void configure(SheetBuilder builder) {
        int selector = this.selector;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (selector) {
            case 4:
                {
                    builder.setTitle(builder.getString(R.string.icon_shape));
                    // For selector 4 the secondary holds both the icon pack manager and the shape
                    // settings used below.
                    IconShapeOption shapeOption = (IconShapeOption) secondary;
                    // The notice appears only when an icon pack package is set, above the shape
                    // rows.
                    if (((IconPackManager) shapeOption.manager).getIconPackPackage() != null) {
                        builder.addMessage(builder.getString(R.string.icon_shape_notice), false);
                    }
                    // Rows are added in the order 2, 3, 4, 1, so the shape without an icon (1)
                    // comes last.
                    for (Number number : (List<Number>) CommonUtils.listOf(new Integer[]{2, 3, 4, 1})) {
                        int intValue = number.intValue();
                        Integer icon;
                        if (intValue != 1) {
                            if (intValue != 2) {
                                if (intValue != 3) {
                                    if (intValue != 4) {
                                        // Cannot be reached with the fixed list above; it guards
                                        // against a value being added to the list without an icon
                                        // mapping.
                                        throw new SwitchCaseException(intValue);
                                    }
                                    icon = R.drawable.ic_rounded_rectangle_24dp;
                                } else {
                                    icon = R.drawable.ic_squircle_24dp;
                                }
                            } else {
                                icon = R.drawable.ic_circle_24dp;
                            }
                        } else {
                            // Shape 1 gets no icon, so the tile argument below becomes null for
                            // it.
                            icon = null;
                        }
                        // Only shape 3 is marked as the default, which matches the fallback of 3
                        // used when the stored shape is read below.
                        CharSequence sequence = intValue == 3 ? builder.getString(R.string.option_default)
                                : null;
                        DialogController.showSimpleDialog(builder, intValue,
                                builder.getString(IconShapeOption.labelFor(intValue)),
                                sequence,
                                icon != null ? builder.createIndexedTile(icon.intValue()) : null, null,
                                false, false, 112);
                    }
                    IconShapeSettings shapeSettings;
                    IconShapeSettings settings = shapeSettings = shapeOption.settings;
                    // Reads the saved shape, or 3 when nothing has been saved yet.
                    int shape = ((IconSettings) shapeSettings).preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
                    // Marks the saved shape's row as selected once all shape rows exist.
                    builder.refreshSelection(shape);
                    boolean reshape = ((IconSettings) settings).isReshapeNonAdaptiveEnabled();
                    // Integer.MIN_VALUE gives the reshape toggle an id that cannot clash with the
                    // shape ids 1 to 4.
                    DialogController.showEditDialog(builder, Integer.MIN_VALUE,
                            builder.getString(R.string.icon_shape_reshape_toggle_title),
                            builder.getString(R.string.icon_shape_reshape_toggle_summary), null, null,
                            reshape, false, 88);
                    // The updater receives the shape and reshape state as they were when the sheet
                    // opened, plus the preferences from primary and the shape option.
                    builder.listener = new IconShapeUpdater(shape, reshape,
                            (SharedPreferences) primary, shapeOption);
                    builder.hasMessage = false;
                    return;
                }
            case 16:
                // For selector 16 the secondary DialogHost fills the sheet body before the button
                // is added.
                builder.setTitle(builder.getString(R.string.pop_up_pro_benefit_title));
                DialogHost.populate((DialogHost) secondary, builder);
                // The primary Function0 is handed to FreeVersionAction for the free-version
                // button.
                builder.addPositiveButton(builder.getString(R.string.pop_up_button_use_free_version),
                        null, new FreeVersionAction((Function0) primary, 0));
                return;
            default:
                {
                    // Only a RadioSheetBuilder can hold the radio rows added below; any other
                    // builder throws IllegalArgumentException.
                    if (!(builder instanceof RadioSheetBuilder)) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    FontSettingsController fontController = (FontSettingsController) secondary;
                    RadioSheetBuilder radio = (RadioSheetBuilder) builder;
                    // The primary is the list of font files; this local is replaced later by a
                    // filtered, sorted copy when a custom font is active.
                    Collection fontFiles = (Collection) (List) primary;
                    // Calling getClass on the controller throws NullPointerException at once if it
                    // is null.
                    fontController.getClass();
                    radio.setTitle(radio.getString(R.string.pref_font));
                    // Default entry: FontChoice(2) shown with the Work Sans face and a subtitle
                    // built from the primary-font label and the font name.
                    FontChoice defaultChoice = new FontChoice(2);
                    Object[] args = new Object[2];
                    Context context = radio.context;
                    args[0] = context.getString(R.string.font_primary_font);
                    args[1] = context.getString(R.string.font_name_work_sans);
                    // The subtitle joins the two strings through the concatenation_colon format
                    // resource.
                    String defaultTitle = context.getString(R.string.concatenation_colon, args);
                    FontManager fontManager = fontController.fontManager;
                    RadioSheetBuilder.addRadioItem(radio, defaultChoice, R.string.font_name_default_v2, null,
                            defaultTitle, fontManager.loadFontResource(R.font.work_sans_medium), null,
                            false, 428);
                    // Second built-in entry, FontChoice(3), previewed with the Josefin Sans
                    // typeface.
                    RadioSheetBuilder.addRadioItem(radio, new FontChoice(3),
                            R.string.font_family_niagara_pro, null,
                            context.getString(R.string.concatenation_colon,
                            context.getString(R.string.font_primary_font),
                            context.getString(R.string.font_name_josefin_sans)),
                            fontManager.getJosefinSansTypeface(), null, true, 172);
                    // The current choice is captured before any rows are added, so the same value
                    // can drive the selection and the negative action at the end.
                    FontChoice currentChoice = new FontChoice(fontManager.getFontType());
                    SharedPreferences prefs = fontManager.preferences;
                    // Name of the saved custom font file, or null if none is stored.
                    String customFontName = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME",
                            null);
                    File file;
                    // Only font type 1 searches the files; the first file whose name equals the
                    // stored name wins, and no match leaves file null.
                    if (fontManager.getFontType() == 1) {
                        Iterator iterator = ((Iterable) fontFiles).iterator();
                        while (true) {
                            Object found;
                            if (iterator.hasNext()) {
                                Object candidate;
                                found = candidate = iterator.next();
                                if (!CoroutineUtils.areEqual(((File) candidate).getName(), customFontName)) {
                                    continue;
                                }
                            } else {
                                found = null;
                            }
                            file = (File) found;
                            break;
                        }
                    } else {
                        file = null;
                    }
                    // The active custom file is taken out of the list, and the rest is sorted with
                    // Limiter(17), so it shows only as the hybrid row. Example: files [a.ttf,
                    // b.ttf], stored name b.ttf, type 1 gives file b.ttf and the list [a.ttf].
                    // When file is null the list keeps its original order.
                    if (file != null) {
                        Iterable iterable = (Iterable) fontFiles;
                        ArrayList list = new ArrayList<>();
                        for (Object entry : iterable) {
                            Object candidate;
                            Object item = candidate = entry;
                            if (!CoroutineUtils.areEqual((File) candidate, file)) {
                                list.add(item);
                            }
                        }
                        fontFiles = (Collection) CallSupport.sortBy(list, new Limiter(17));
                    }
                    // System font entry, FontChoice(0), previewed with Typeface.DEFAULT.
                    RadioSheetBuilder.addRadioItem(radio, new FontChoice(0), R.string.font_name_system, null,
                            null, Typeface.DEFAULT, null, false, 444);
                    // The hybrid row exists only while a matching custom file is active; its
                    // subtitle reports hybrid mode as enabled when the preference was never set.
                    if (file != null) {
                        String hybridTitle = context.getString(R.string.concatenation_hybrid_font,
                                context.getString(R.string.font_hybrid_mode),
                                context.getString(prefs.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE",
                                true) ? R.string.state_enabled : R.string.state_disabled),
                                context.getString(R.string.button_tap_to_change));
                        // Label 0 with an explicit name means the row uses the font manager's font
                        // name instead of a string resource.
                        RadioSheetBuilder.addRadioItem(radio, new FontChoice(1), 0,
                                fontManager.getFontName(), hybridTitle,
                                fontManager.getTypefaces().getTypeface(false, true).typeface, null, false, 170);
                    }
                    // Each remaining file is loaded as a typeface; a file that returns null is
                    // left out without any message.
                    if (!fontFiles.isEmpty()) {
                        for (File fontFile : (Collection<File>) fontFiles) {
                            Typeface typeface = FontManager.loadTypefaceFile(fontFile);
                            if (typeface != null) {
                                // Each file row carries a core.ErrorDialogTask built from the
                                // controller, the font manager and that file.
                                RadioSheetBuilder.addRadioItem(radio, new FontFileChoice(fontFile), 0,
                                        FontManager.fileBaseName(fontFile.getName()), null,
                                        typeface, new core.ErrorDialogTask(fontController, fontManager, fontFile, 10),
                                        false, 58);
                            }
                        }
                        // The removal hint depends only on the list being non-empty, so it still
                        // shows when every file failed to load.
                        radio.addMessage(radio.getString(R.string.font_remove_hint), false);
                    }
                    // Selection is applied after all rows exist so that the row matching the
                    // current choice can be found.
                    radio.refreshSelection(currentChoice);
                    // The negative action gets the choice that was current when the sheet opened.
                    DialogController.setNegativeAction(radio,
                            new CalendarFilterSaver(fontController, currentChoice, fontManager, 2));
                    // The positive button is bound to b.CallbackFunction(9) with the font
                    // controller.
                    radio.addPositiveButton(radio.getString(R.string.font_add_custom_font), null,
                            new b.CallbackFunction(9, fontController));
                    return;
                }
        }
    }

    /**
     * Selector 5 re-syncs stored apps and shortcuts with installed ones; any other selector, such
     * as 24 from invoke, rebuilds the stored shortcut table from live app shortcuts.
     */
    public final void refreshShortcuts(SettingsEditor editor) {
        int selector = this.selector;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (selector) {
            case 5:
                {
                    ShortcutSyncJob job = (ShortcutSyncJob) primary;
                    IconPackMode mode = job.mode;
                    // Starts as an empty map; it is replaced by the custom-icon map only in the
                    // two auto modes.
                    Map cached = MapsKt.emptyMap();
                    Database database = job.database;
                    Map result;
                    IconPackMode replaceMode = IconPackMode.IA_AUTO_REPLACE_AND_RESTORE;
                    // Custom icons are looked up only in the two auto modes. Other modes get an
                    // empty map.
                    if (mode != replaceMode && mode != IconPackMode.IA_AUTO_RESTORE) {
                        result = cached;
                    } else {
                        CustomIconDao dao = database.customIconDao();
                        String launcherKey = (String) secondary;
                        dao.getClass();
                        // The WHERE clause keeps rows for this launcher key whose lowest flag bit
                        // is clear; in SQLite the & is applied before the comparison.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                                "SELECT * FROM CustomIcon WHERE launcher_ippn = (?) AND flags & 1 == 0", 1);
                        // A null key is bound as SQL NULL, and an equality test against NULL
                        // matches no row, so the map stays empty.
                        if (launcherKey == null) {
                            query.bindNull(1);
                        } else {
                            query.bindString(1, launcherKey);
                        }
                        AppDatabase appDb = dao.__db;
                        // A transaction is begun here and ended in the finally block below.
                        appDb.beginTransaction();
                        // setTransactionSuccessful is reached only if every row was read; the
                        // finally block closes the cursor and releases the query even when reading
                        // throws.
                        Cursor cursor = appDb.query(query, null);
                        ArrayList list;
                        try {
                            int idCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
                            int iconResCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon_resource_name");
                            int iconPkgCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon_package_name");
                            int iconClassCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon_class_name");
                            int sourceCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "source_ippn");
                            int launcherCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "launcher_ippn");
                            int flagsCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "flags");
                            int timestampCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "timestamp");
                            // result is bound to the empty map here, before cached is replaced
                            // below, so result does not contain the custom icons.
                            result = cached;
                            int itemIdCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "item_id");
                            int itemTypeCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "item_type");
                            int count = cursor.getCount();
                            // The list is presized to the row count so adding rows does not resize
                            // it.
                            list = new ArrayList<>(count);
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idCol);
                                String iconResource = cursor.isNull(iconResCol) ? null : cursor.getString(iconResCol);
                                String iconPackage = cursor.isNull(iconPkgCol) ? null : cursor.getString(iconPkgCol);
                                String iconClass = cursor.isNull(iconClassCol) ? null : cursor.getString(iconClassCol);
                                String sourceIppn = cursor.isNull(sourceCol) ? null : cursor.getString(sourceCol);
                                String launcherIppn = cursor.isNull(launcherCol) ? null : cursor.getString(launcherCol);
                                int flags = cursor.getInt(flagsCol);
                                long timestamp = cursor.getLong(timestampCol);
                                int itemId = cursor.getInt(itemIdCol);
                                int itemType = cursor.getInt(itemTypeCol);
                                // Each entry is keyed by its item id and item type, which is the
                                // key the lookups below build.
                                ItemId itemKey = new ItemId(itemId, itemType);
                                list.add(new ShortcutInfo2(id, itemKey, iconResource, iconPackage, iconClass,
                                        sourceIppn, launcherIppn, flags, timestamp));
                            }
                            appDb.setTransactionSuccessful();
                        } finally {
                            cursor.close();
                            query.release();
                            appDb.endTransaction();
                        }
                        // Custom icons keyed by the item they belong to.
                        int mapCapacity = kotlin.collections.MapsKt.mapCapacity(ListHelper.sizeOrDefault(list, 10));
                        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                        cached = new LinkedHashMap<>(capacity);
                        for (Object entry : list) {
                            Object casted;
                            Object item = casted = entry;
                            // A later row with the same ItemId overwrites an earlier one, and
                            // insertion order is kept.
                            cached.put(((ShortcutInfo2) casted).itemId, item);
                        }
                    }
                    AppDao appDao = database.appDao();
                    IconStore iconStore;
                    IconStore store = iconStore = job.iconStore;
                    // Installed activities are indexed by their component key so that each stored
                    // app can be matched in constant time.
                    Iterable iterable = (Iterable) ((AccountAccessor) iconStore).getAccounts();
                    int sizeCapacity = kotlin.collections.MapsKt.mapCapacity(ListHelper.sizeOrDefault(iterable, 10));
                    int capacity2 = sizeCapacity < 16 ? 16 : sizeCapacity;
                    LinkedHashMap infoByKey = new LinkedHashMap<>(capacity2);
                    for (Object entry : iterable) {
                        Object casted;
                        Object item = casted = entry;
                        LauncherActivityInfo info = (LauncherActivityInfo) casted;
                        ComponentKey.Companion.getClass();
                        // Activities with an equal component key overwrite each other, so the last
                        // one wins.
                        infoByKey.put(LauncherInfoMapper.toComponentInfo(info), item);
                    }
                    // All stored apps are walked; an app with no matching installed activity is
                    // skipped and not added to the editor.
                    AppEntry[] apps = appDao.getAllApps();
                    ItemBuilder builder = job.itemBuilderHolder.get();
                    int length = apps.length;
                    int index = 0;
                    IconPackMode currentMode;
                    IconPackMode refreshMode;
                    // refreshMode and currentMode are set again on each pass and keep their values
                    // after the loop for the shortcut pass below.
                    while (true) {
                        refreshMode = IconPackMode.ONLY_REFRESH;
                        currentMode = job.mode;
                        if (index >= length) {
                            break;
                        }
                        AppEntry app = apps[index];
                        String pkg = app.packageName;
                        UserHandle handle = ((ItemHolderImpl) job.settings).getUserHandle(app.user);
                        String cls = app.className;
                        LauncherActivityInfo info = (LauncherActivityInfo) infoByKey.get(
                                new ComponentKey(handle, pkg, cls));
                        // Custom icon ids are left alone in ONLY_REFRESH mode; otherwise they are
                        // made to match the lookup, which can clear them to null.
                        if (info != null) {
                            if (currentMode != refreshMode) {
                                int appId = app.id;
                                // The lookup uses the app's id with item type 0 as the key for the
                                // custom icon.
                                ShortcutInfo2 iconEntry = (ShortcutInfo2) cached.get(new ItemId(appId, 0));
                                Long newIconId;
                                if (iconEntry != null) {
                                    newIconId = iconEntry.id;
                                } else {
                                    newIconId = null;
                                }
                                if (!CoroutineUtils.areEqual(app.customIconId, newIconId)) {
                                    app.customIconId = newIconId;
                                    if (newIconId != null) {
                                        // updatedCount only counts ids newly set to a non-null
                                        // value. Example: old 7 and new null clears the id without
                                        // counting; old null and new 9 counts one.
                                        job.updatedCount++;
                                    }
                                }
                            }
                            // The load time is copied only when loadIcon reports true and the
                            // app's timestamp is at least -1.
                            if (builder.loadIcon(info, app) && app.getTimestamp() >= -1L) {
                                app.lastUpdatedDate = builder.loadTime;
                            }
                            // Every matched app is added to the editor, whether or not its icon or
                            // id changed.
                            editor.addEntry(app);
                        }
                        index++;
                    }
                    DataSource dataSource = (DataSource) database.shortcutDao();
                    dataSource.getClass();
                    // Selects shortcut rows whose flag bit 2 is set; any non-zero result of the
                    // mask counts as true in SQLite.
                    RoomSQLiteQuery shortcutQuery = RoomSQLiteQuery.acquire(
                            "\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ", 0);
                    AppDatabase db2 = dataSource.db;
                    db2.beginTransaction();
                    // Same transaction and cleanup pattern as the custom-icon query above.
                    Cursor cursor = db2.query(shortcutQuery, null);
                    ArrayList list;
                    try {
                        int idCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
                        int pkgCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "package_name");
                        int clsCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "class_name");
                        int userCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "user");
                        int shortcutIdCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "shortcut_id");
                        int launchIntentsCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "launch_intents");
                        int categoriesCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "categories");
                        int labelCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "label");
                        int originalLabelCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "original_label");
                        int normalizedLabelCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "normalized_label");
                        int flagsCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "flags");
                        int originalIconCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "original_icon");
                        int timeStampCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "time_stamp");
                        int typeCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "type");
                        int fallbackAppIdCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "fallback_app_id");
                        int appIdCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "app_id");
                        int usageCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "usage");
                        int iconResCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon_res");
                        int longLabelCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "long_label");
                        int rankCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "rank");
                        int customIconIdCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "custom_icon_id");
                        int iconCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon");
                        int iconNotBadgedCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon_not_badged");
                        int originalIconColorCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "original_icon_color");
                        int iconColorCol = androidx.room.util.CursorUtil.getColumnIndex(cursor, "icon_color");
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idCol);
                            // Text and blob columns are checked for NULL before reading; integer
                            // and long columns are read directly.
                            String pkg = cursor.isNull(pkgCol) ? null : cursor.getString(pkgCol);
                            String cls = cursor.isNull(clsCol) ? null : cursor.getString(clsCol);
                            long user = cursor.getLong(userCol);
                            String shortcutId = cursor.isNull(shortcutIdCol) ? null : cursor.getString(shortcutIdCol);
                            String launchIntents = cursor.isNull(launchIntentsCol) ? null : cursor.getString(launchIntentsCol);
                            String categories = cursor.isNull(categoriesCol) ? null : cursor.getString(categoriesCol);
                            String label = cursor.isNull(labelCol) ? null : cursor.getString(labelCol);
                            String originalLabel = cursor.isNull(originalLabelCol) ? null : cursor.getString(originalLabelCol);
                            String normalizedLabel = cursor.isNull(normalizedLabelCol) ? null : cursor.getString(normalizedLabelCol);
                            int flags = cursor.getInt(flagsCol);
                            byte[] originalIconBytes = cursor.isNull(originalIconCol) ? null : cursor.getBlob(originalIconCol);
                            long timeStamp = cursor.getLong(timeStampCol);
                            int type = cursor.getInt(typeCol);
                            int fallbackAppId = cursor.getInt(fallbackAppIdCol);
                            int appId = cursor.getInt(appIdCol);
                            int usage = cursor.getInt(usageCol);
                            String iconRes;
                            if (cursor.isNull(iconResCol)) {
                                iconRes = null;
                            } else {
                                iconRes = cursor.getString(iconResCol);
                            }
                            String longLabel;
                            if (cursor.isNull(longLabelCol)) {
                                longLabel = null;
                            } else {
                                longLabel = cursor.getString(longLabelCol);
                            }
                            int rank = cursor.getInt(rankCol);
                            Long customIconId;
                            if (cursor.isNull(customIconIdCol)) {
                                customIconId = null;
                            } else {
                                customIconId = cursor.getLong(customIconIdCol);
                            }
                            // The icon blobs and colors are set after construction because the
                            // constructor does not take them.
                            ShortcutRecord record = new ShortcutRecord(id, pkg, cls, user, shortcutId,
                                    launchIntents, categories, label, originalLabel, normalizedLabel, flags,
                                    originalIconBytes, timeStamp, type, fallbackAppId, appId, usage,
                                    iconRes, longLabel, rank, customIconId);
                            byte[] iconBytes;
                            if (cursor.isNull(iconCol)) {
                                iconBytes = null;
                            } else {
                                iconBytes = cursor.getBlob(iconCol);
                            }
                            record.icon = iconBytes;
                            byte[] notBadgedBytes;
                            if (cursor.isNull(iconNotBadgedCol)) {
                                notBadgedBytes = null;
                            } else {
                                notBadgedBytes = cursor.getBlob(iconNotBadgedCol);
                            }
                            record.iconNotBadged = notBadgedBytes;
                            record.originalIconColor = cursor.getInt(originalIconColorCol);
                            record.iconColor = cursor.getInt(iconColorCol);
                            list.add(record);
                        }
                        db2.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        shortcutQuery.release();
                        db2.endTransaction();
                    }
                    // The repository is fetched once and used for every record below.
                    ShortcutRepository repo = job.repositoryProvider.get();
                    // Live app shortcuts are queried only when the platform has app shortcuts
                    // (API 25+) and the account is logged in. Otherwise result stays the cached
                    // map, and lookups by record key usually miss.
                    if (FeatureFlags.hasAppShortcuts) {
                        AccountAccessor accessor = (AccountAccessor) store;
                        if (accessor.isLoggedIn()) {
                            ArrayList users = ((ItemHolderImpl) accessor.settings).getUsers();
                            Iterable appShortcuts;
                            // A single user needs one query; with several users the results of one
                            // query per user are concatenated.
                            if (users.size() == 1) {
                                appShortcuts = AccountAccessor.queryAccounts(accessor, 2, null,
                                        (UserHandle) CallSupport.first(users), null, 24);
                            } else {
                                ArrayList collected = new ArrayList<>();
                                for (UserHandle handle : (ArrayList<UserHandle>) users) {
                                    FlowUtils.addAllTo(AccountAccessor.queryAccounts(accessor,
                                            2, null, handle, null, 24), collected);
                                }
                                appShortcuts = collected;
                            }
                            int sizeCap = kotlin.collections.MapsKt.mapCapacity(ListHelper.sizeOrDefault(appShortcuts, 10));
                            int mapCap = sizeCap < 16 ? 16 : sizeCap;
                            // result is replaced by a map of live shortcuts keyed by
                            // AppShortcutInfo.getKey(); a later shortcut with the same key
                            // overwrites an earlier one.
                            result = new LinkedHashMap<>(mapCap);
                            for (Object entry : appShortcuts) {
                                Object casted;
                                Object item = casted = entry;
                                result.put(((AppShortcutInfo) casted).getKey(), item);
                            }
                        }
                    }
                    for (ShortcutRecord record : (ArrayList<ShortcutRecord>) list) {
                        // Each stored record is matched to a live shortcut through its shortcutId.
                        AppShortcutInfo appInfo = (AppShortcutInfo) result.get(record.shortcutId);
                        int missing;
                        // Type 0 records depend on a live app shortcut. If none is found, timeStamp
                        // is set to 0.
                        if (record.type == 0) {
                            missing = 1;
                        } else {
                            missing = 0;
                        }
                        // Example: a type 0 record whose id has no live match gets timeStamp 0,
                        // skips the icon reload below and is still added to the editor.
                        if (missing != 0 && appInfo == null) {
                            record.timeStamp = 0L;
                        }
                        // Same id sync as for apps above, but custom icons are looked up with item
                        // type 2.
                        if (currentMode != refreshMode) {
                            int itemId = record.id;
                            ShortcutInfo2 iconEntry = (ShortcutInfo2) cached.get(new ItemId(itemId, 2));
                            Long newIconId;
                            if (iconEntry != null) {
                                newIconId = iconEntry.id;
                            } else {
                                newIconId = null;
                            }
                            TraceLog logSink = TraceLog.log;
                            Long oldTimestamp = record.customIconId;
                            // Logs the record with its custom icon id before and after the lookup,
                            // before any change is made.
                            logSink.write(record + ": old=" + oldTimestamp + " new=" + newIconId);
                            if (!CoroutineUtils.areEqual(record.customIconId, newIconId)) {
                                record.customIconId = newIconId;
                                if (newIconId != null) {
                                    job.updatedCount++;
                                }
                            }
                        }
                        // Type 0 records are only updated from live info. All other records get
                        // their icon reloaded through the repository.
                        if (missing != 0) {
                            if (appInfo != null) {
                                repo.loadAppShortcutIcon(record, appInfo);
                            }
                        } else {
                            // Non-type-0 records have their icon reloaded from the repository
                            // whether or not a live shortcut was found.
                            repo.loadIcon(record);
                        }
                        // Every record read from the table is added to the editor.
                        editor.addRecord(record);
                    }
                    return;
                }
            default:
                {
                    // Used as a success marker: it stays Unit until a later step fails and sets it
                    // to null.
                    Unit suspended = Unit.INSTANCE;
                    ActionBuilder builder = (ActionBuilder) secondary;
                    ShortcutRepository repo = ((ThemeSettings2) builder.target).get();
                    DataSource daoRef = ((Database) builder.first).shortcutDao();
                    Unit outcome;
                    try {
                        // If reading the stored ids throws SQLException, the error is logged and
                        // nothing after this step runs.
                        ArrayList list = ((DataSource) daoRef).getShortcutIds();
                        if (!list.isEmpty()) {
                            for (Number number : (ArrayList<Number>) list) {
                                int intValue = number.intValue();
                                // Each stored shortcut id is removed from the editor as an item of
                                // type 2.
                                editor.removeItem(new ItemId(intValue, 2));
                            }
                        }
                        outcome = suspended;
                    } catch (SQLException ex) {
                        ErrorLogger.log(ex);
                        outcome = null;
                    }
                    if (outcome != null) {
                        // The users come from the builder's primary, and the live shortcuts of
                        // every user are collected into one list.
                        ArrayList list = ((ItemHolderImpl) (LoadCallbacks) builder.primary).getUsers();
                        ArrayList appShortcuts = new ArrayList<>();
                        for (UserHandle handle : (ArrayList<UserHandle>) list) {
                            // Unlike the selector 5 pass, this query passes the accessor's
                            // accountStore as its second argument.
                            AccountAccessor accountAccessor = (AccountAccessor) (IconStore) builder.count;
                            FlowUtils.addAllTo(AccountAccessor.queryAccounts(accountAccessor,
                                    accountAccessor.accountStore, null, handle, null, 24), appShortcuts);
                        }
                        int capacity = ListHelper.sizeOrDefault(appShortcuts, 10);
                        ArrayList records = new ArrayList<>(capacity);
                        for (AppShortcutInfo shortcutInfo : (ArrayList<AppShortcutInfo>) appShortcuts) {
                            // Each live shortcut is turned into a stored record by the repository
                            // before the table is touched.
                            records.add(ShortcutRepository.buildFromAppInfo(repo, shortcutInfo, 12));
                        }
                        try {
                            DataSource dataSource = (DataSource) daoRef;
                            AppDatabase db = dataSource.db;
                            db.beginTransaction();
                            // Clear and insert run in one transaction; if either throws,
                            // setTransactionSuccessful is skipped, so ending the transaction
                            // discards both.
                            try {
                                dataSource.clear();
                                dataSource.shortcutDao.insert(records);
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        } catch (SQLException ex) {
                            ErrorLogger.log(ex);
                            suspended = null;
                        }
                        // The primary flag is enabled only when reading the ids and rewriting the
                        // table both succeeded.
                        if (suspended != null) {
                            ((BooleanValue) primary).enabled = true;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Each branch detaches or cancels something set up earlier; none of them reads the error
     * argument. Selectors 2, 9, 10, 12 and 13 have their own branches, and 25 from invoke takes
     * the default.
     */
    public final void release(Throwable error) {
        int selector = this.selector;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (selector) {
            // The signal is cancelled first, then the reply handler receives a null result.
            case 2:
                ((CancellationSignal) secondary).cancel();
                ((ReplyHandler) primary).onResult(null);
                return;
            case 9:
                {
                    ActivityNavigator navigator = (ActivityNavigator) secondary;
                    IndexedListener listener = (IndexedListener) primary;
                    // Removing the listener stops it from receiving further calls from the
                    // navigator.
                    navigator.getListeners().remove(listener);
                    return;
                }
            case 10:
                {
                    HomeActivityLifecycleCallbacks callbacks = (HomeActivityLifecycleCallbacks) secondary;
                    ActivityListener observer = (ActivityListener) primary;
                    callbacks.listeners.remove(observer);
                    return;
                }
            // ConnectivityManager throws IllegalArgumentException for a callback that is not
            // registered; that case is reported instead of thrown.
            case 12:
                try {
                    ((ApiClient) secondary).getConnectivityManager()
                            .unregisterNetworkCallback((ConnectivityManager.NetworkCallback) primary);
                } catch (IllegalArgumentException ex) {
                    CrashReporter.report(ex);
                }
                return;
            case 13:
                {
                    // Detaches the notification host from the permission checker's listeners.
                    PermissionChecker checker = (PermissionChecker) secondary;
                    NotificationHost listener = (NotificationHost) primary;
                    checker.listeners.remove(listener);
                    return;
                }
            default:
                {
                    // The default branch drops the pending item from the WidgetStateStore behind
                    // the shortcut manager's dispatcher.
                    AppMapHolder dispatcher = ((NougatShortcutManager) secondary).dispatcher;
                    FeedChangeListener pendingItem = (FeedChangeListener) primary;
                    ((WidgetStateStore) dispatcher).pendingItems.remove(pendingItem);
                    return;
                }
        }
    }

    /**
     * Every branch except 11 returns Unit; case 11 returns the decoded object.
     */
    @Override
    public final Object invoke(Object value) {
        try {
            Unit suspended = Unit.INSTANCE;
            int selector = this.selector;
            Object primaryValue = this.primary;
            BackgroundTintView view = null;
            Object secondaryValue = this.secondary;
            switch (selector) {
                // Many selectors share a handler; the handler then switches on the same selector
                // again to pick its branch.
                case 2:
                    release((Throwable) value);
                    return suspended;
                case 3:
                    showDialog((DialogBuilder) value);
                    return suspended;
                case 4:
                    configure((SheetBuilder) value);
                    return suspended;
                case 5:
                    refreshShortcuts((SettingsEditor) value);
                    return suspended;
                case 6:
                    showDialog((DialogBuilder) value);
                    return suspended;
                case 7:
                    onClick((View) value);
                    return suspended;
                case 8:
                    showDialog((DialogBuilder) value);
                    return suspended;
                case 9:
                    release((Throwable) value);
                    return suspended;
                case 10:
                    release((Throwable) value);
                    return suspended;
                case 11:
                    {
                        // Decodes the text with the strategy held in primary, using the
                        // ApiClient's JSON instance; a SerializationException is turned into
                        // InvalidServerResponse with code 2.
                        String text = (String) value;
                        try {
                            return ((ApiClient) secondaryValue).getJson()
                                    .decodeFromString((DeserializationStrategy) primaryValue, text);
                        } catch (SerializationException ex) {
                            throw new InvalidServerResponse(2, ex);
                        }
                    }
                case 12:
                    release((Throwable) value);
                    return suspended;
                case 13:
                    release((Throwable) value);
                    return suspended;
                case 14:
                    onClick((View) value);
                    return suspended;
                case 15:
                    onClick((View) value);
                    return suspended;
                case 16:
                    configure((SheetBuilder) value);
                    return suspended;
                case 17:
                    onClick((View) value);
                    return suspended;
                case 18:
                    onClick((View) value);
                    return suspended;
                case 19:
                    onClick((View) value);
                    return suspended;
                case 20:
                    {
                        // Saves the batching toggle; only enabling it starts the setup task and
                        // dismisses the dialog that is currently shown, while disabling just saves
                        // the value.
                        boolean booleanValue = (Boolean) value;
                        OnboardingViewModel viewModel = (OnboardingViewModel) secondaryValue;
                        PrefUtils.putBoolean(viewModel.preferences,
                                "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", booleanValue);
                        if (booleanValue) {
                            kotlin.jvm.functions.Function2 handler = NotificationPermissionHandlerKt.notificationSetupTask(
                                    (NotificationListener) primaryValue, viewModel);
                            // The setup coroutine runs in the view model's scope, so its lifetime
                            // is bound to that scope.
                            CoroutineUtils.launch(viewModel.scope, null, handler, 3);
                            SearchDialogState dialogState = ((DialogManagerImpl) viewModel.dialogManager)
                                    .currentDialog();
                            if (dialogState != null) {
                                dialogState.dismiss();
                            }
                        }
                        return suspended;
                    }
                case 21:
                    showDialog((DialogBuilder) value);
                    return suspended;
                case 22:
                    onClick((View) value);
                    return suspended;
                case 23:
                    onClick((View) value);
                    return suspended;
                case 24:
                    refreshShortcuts((SettingsEditor) value);
                    return suspended;
                case 25:
                    release((Throwable) value);
                    return suspended;
                case 26:
                    {
                        // Stores the converted items and marks the holder as loaded; a sync job
                        // starts only while sync is enabled in the settings.
                        Iterable iterable = (Iterable) value;
                        CoroutineContextHolder holder = (CoroutineContextHolder) secondaryValue;
                        holder.getClass();
                        holder.items = CoroutineContextHolder.convert(iterable);
                        // loaded is only ever set here, from false to true, and is not reset by
                        // this code.
                        if (!holder.loaded) {
                            holder.loaded = true;
                        }
                        SyncState syncState = (SyncState) primaryValue;
                        if (syncState.settings.enabled) {
                            SyncJob syncJob = new SyncJob(syncState, null);
                            CoroutineUtils.launch(syncState.scope, null, syncJob, 3);
                        }
                        return suspended;
                    }
                case 27:
                    configure((SheetBuilder) value);
                    return suspended;
                case 28:
                    showDialog((DialogBuilder) value);
                    return suspended;
                default:
                    {
                        // Tint case for any selector not listed above; a null tint is ignored and
                        // leaves the views unchanged.
                        ColorAttrs tint = (ColorAttrs) value;
                        if (tint != null) {
                            HomeActivity activity = (HomeActivity) secondaryValue;
                            HomeScreenViewModel model = (HomeScreenViewModel) primaryValue;
                            BackgroundTintView tintView = activity.backgroundTintView;
                            (tintView != null ? tintView : view).setBackgroundColor(tint.background);
                            ScrollbarHandle handle = activity.getGridCallback().scrollbar;
                            // The scrollbar handle takes the accent color for both its stored
                            // color and its paint.
                            int color = handle.color = tint.accent;
                            boolean tintSupported = ThemeFlags.tintSupported;
                            int tintColor = tint.tint;
                            // Where a tint list is supported the handle is tinted directly;
                            // otherwise its background drawable is multiplied by the tint color.
                            if (tintSupported) {
                                handle.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                            } else {
                                handle.getBackground().setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
                            }
                            handle.paint.setColor(color);
                            // invalidate makes the handle redraw with the new paint color.
                            handle.invalidate();
                            // The large FAB is styled from the same tint through the home screen
                            // model.
                            model.apply(activity.getLargeFab(), tint);
                        }
                        return suspended;
                    }
            }
        } catch (Throwable undeclared) {
            // Because invoke has no throws clause, rethrow lets checked exceptions pass out
            // unchanged instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called both from invoke and directly as a click listener; selectors 7, 14, 15, 17, 18, 19
     * and 22 have branches, and 23 takes the default.
     */
    public final void onClick(View view) {
        int selector = this.selector;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (selector) {
            case 7:
                {
                    // Launches a task that resets the custom icon of the package in primary within
                    // the loader's scope.
                    IconLoader loader = (IconLoader) secondary;
                    CoroutineUtils.launch(loader.coroutineScope, null,
                            new ResetCustomIconTask(loader, (PackageInfoBase) primary, null), 3);
                    return;
                }
            case 14:
                // Opens the URL string held in secondary in a custom tab using the dialog's
                // context.
                BrowserHelper.openCustomTab(((DialogBuilder) primary).context, (String) secondary);
                return;
            case 15:
                {
                    // Saves the last check time, snoozes every listed notification, clears the
                    // known list and cancels the summary, then runs the primary save task.
                    PaletteUpdater updater = (PaletteUpdater) secondary;
                    List items = updater.getItems();
                    DeferredSource scope = updater.getScope();
                    scope.saveLastCheckTime();
                    for (NotificationItem notification : (List<NotificationItem>) items) {
                        scope.snooze(notification, true);
                    }
                    // The known list is cleared only after the items taken from the updater have
                    // been snoozed.
                    scope.lastKnownNotifications = EmptyList.INSTANCE;
                    scope.cancelSummary();
                    ((ShortcutSaveTask) primary).execute();
                    return;
                }
            // The clicked view and the purchase origin in primary are passed to the purchase
            // screen.
            case 17:
                ((ProPurchaseManager) secondary).openPurchaseScreen(view, (PurchaseOrigin) primary);
                return;
            // The dialog action runs in the lifecycle scope of the secondary holder, with the
            // sheet builder from primary.
            case 18:
                {
                    CoroutineUtils.launch(CommonUtils.lifecycleScopeOf((ContextHolder2) secondary),
                            null, new DialogActionHandler((SheetBuilder) primary, null), 3);
                    return;
                }
            case 19:
                {
                    // Starts an account sync for the account in primary within the owner's scope.
                    ReadyCheckOwner owner = (ReadyCheckOwner) secondary;
                    CoroutineUtils.launch(owner.scope, null,
                            new AccountSyncAction(owner, (AccountInfo) primary, null), 3);
                    return;
                }
            case 22:
                {
                    IconCacheEntry entry;
                    DialogHolder dialog;
                    // The pair is built from the cache entry's source and options, and that source
                    // also hosts the dialog.
                    ProviderPair pair = new ProviderPair(dialog = (entry = (IconCacheSource) secondary).source,
                            entry.options);
                    DialogSpec spec = (DialogSpec) primary;
                    DialogController.showDialog(dialog, new LauncherActionLambda(spec, pair, null, null, 1));
                    return;
                }
            default:
                {
                    // Default branch opens the news group link resource with an ACTION_VIEW
                    // intent, passing the primary view as the anchor.
                    Context context = ((SheetBuilder) secondary).context;
                    View anchorView = (View) primary;
                    String string = context.getString(R.string.telegram_news_group_link);
                    LabelUtils.openLink(context, new Intent("android.intent.action.VIEW", Uri.parse(string)), anchorView);
                    return;
                }
        }
    }

    /**
     * Selectors 3, 6, 8 and 21 have their own dialogs; 28 from invoke takes the default
     * font-removal dialog.
     */
    public final void showDialog(DialogBuilder builder) {
        int selector = this.selector;
        Object primary = this.primary;
        Object secondary = this.secondary;
        // Input flags used for pinned entries in the rename dialog.
        int defaultFlags = 1;
        switch (selector) {
            case 3:
                {
                    // Agenda preview dialog: the message joins the title and the short launch tip,
                    // and the content is bound from the app services.
                    DialogController.setMessage(builder,
                            AudioStreamMapper.joinText(builder, R.string.calendar_dialog_title,
                            R.string.pref_calendar_agenda_launch_tip_short), false, false, 6);
                    AppServices services;
                    builder.setContentView(R.layout.calendar_dialog_content_agenda_preview,
                            new CardBinder(services = (AppServices) secondary, 0));
                    // Confirming runs ConfirmAction with the services and the widget settings
                    // manager in primary.
                    DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null,
                            false, false, false,
                            new ConfirmAction(services, (WidgetSettingsManager) primary, null, 0), 14);
                    // Cancelling runs its own action built from the same services.
                    builder.setCancelAction(new ActionRunner(services, null, 1));
                    return;
                }
            case 6:
                // Icon pack preview: the layout is bound with the pack info and the preview
                // drawable, and no cancel action is set.
                builder.setTitle(builder.getString(R.string.icon_pack_apply));
                builder.setContentView(R.layout.dialog_content_shortcut_preview,
                        new ShortcutPreviewBinder((IconPackInfo) secondary, 2, (Drawable) primary));
                DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null,
                        false, false, false, null, 62);
                builder.setCancelAction(null);
                return;
            case 8:
                {
                    DetailsRenamer renamer;
                    // The rename action is installed before the title, which is formatted with the
                    // current label of the entry being renamed.
                    builder.setPositiveAction(true, true,
                            new RenameAction(renamer = (DetailsRenamer) primary, null));
                    Object[] args = {renamer.getSettings().getLabel()};
                    builder.setTitle(builder.context.getString(R.string.app_options_rename, args));
                    PackageInfoBase settings = renamer.getSettings();
                    int pinned;
                    // Only a DialogHandle can be pinned; any other settings type counts as not
                    // pinned.
                    if (settings instanceof DialogHandle) {
                        DialogHandle dialogHandle = (DialogHandle) settings;
                        dialogHandle.getClass();
                        if (dialogHandle.isPinned()) {
                            pinned = 1;
                        } else {
                            pinned = 0;
                        }
                    } else {
                        pinned = 0;
                    }
                    // Example: not pinned gives 0 ^ 1 = 1 and flags 524289; pinned gives 1 ^ 1 = 0
                    // and falls back to defaultFlags, 1.
                    int flags = (pinned ^ 1) != 0 ? 524289 : defaultFlags;
                    String label = settings.getLabel();
                    // The secondary name is used as the prefilled text and is also given to the
                    // dispatcher, validator and reset action.
                    String oldName = (String) secondary;
                    DialogController.showTextInputDialog(builder, label, null, oldName, null, flags, false,
                            null, new ActionDispatcher(3, oldName), new InputValidator(renamer, 0, oldName),
                            new ResetIconAction(0, oldName), 218);
                    return;
                }
            case 21:
                {
                    // Secret command dialog: the command is shown with a leading slash, so "reset"
                    // is shown as "/reset".
                    builder.setTitle(builder.getString(R.string.secret_command_dialog_title));
                    String command = (String) secondary;
                    String commandText = AudioStreamMapper.concat("/", command);
                    builder.setContentView(R.layout.dialog_content_highlighted_text,
                            new HighlightedTextBinder(null, commandText));
                    DialogController.setMessage(builder,
                            builder.context.getString(R.string.secret_command_dialog_message), false, false, 6);
                    // Running the command is bound to ConfirmAction with the handler in primary
                    // and the bare command without the slash.
                    DialogController.configureDialog(builder,
                            builder.getString(R.string.secret_command_dialog_button_run), null, false, false,
                            false, new ConfirmAction((SecretCommandHandler) primary, command, null, 3), 30);
                    // A second button links to more information through LearnMoreAction.
                    DialogController.setPositiveButton(builder, builder.getString(R.string.button_learn_more),
                            new LearnMoreAction(2, null), 2);
                    return;
                }
            default:
                {
                    // Font removal confirmation: the title is the file's base name and OK runs
                    // ActionRunner with the file.
                    FontManager manager = (FontManager) secondary;
                    File file = (File) primary;
                    String name = file.getName();
                    manager.getClass();
                    builder.setTitle(FontManager.fileBaseName(name));
                    DialogController.setMessage(builder,
                            builder.getString(R.string.font_remove_confirm_message_v2), false, false, 6);
                    DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null,
                            false, false, false, new ActionRunner(file, null, 8), 30);
                    builder.setCancelAction(null);
                    return;
                }
        }
    }

    /**
     * Same fields as the first constructor, with the secondary given first and typed as Object.
     */
    public SettingsDispatcher(Object secondaryValue, int selectorValue, Object primaryValue) {
        super(1);
        selector = selectorValue;
        secondary = secondaryValue;
        primary = primaryValue;
    }

    /**
     * Throws the given Throwable as it is; the generic cast is unchecked, and the RuntimeException
     * return type only lets callers write throw rethrow(x), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
