package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Process;

import app.launcher.AppHsi;
import app.launcher.ClassKey;
import app.launcher.DeviceLauncherApps;
import app.launcher.DialogHandle;
import app.launcher.DialogHost;
import app.launcher.DialogManager;
import app.launcher.DialogSheetBase;
import app.launcher.FeedStore;
import app.launcher.LayoutItem;
import app.launcher.NetworkKt;
import app.launcher.NougatShortcutManager;
import app.launcher.ResizableWidgetItem;
import app.launcher.RetryTask;
import app.launcher.AppMapHolder;
import app.launcher.TestDevice;
import app.launcher.WallpaperOffsetController;
import app.launcher.WidgetRepository;
import app.launcher.WidgetCreator;
import app.launcher.WidgetPickerScreen;
import app.launcher.WidgetStackHsi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.appwidget.IAppWidgetService;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AppWidgetProviderInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
        ReflectionHelpers.setStaticField(AppWidgetHost.class, "sService", null);
    }

    private static Object registry(Class<?> type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /**
     * A shortcut pin request (the system's, accepted) asks "Add to home screen" with the shortcut's label and icon: BACK
     * adds nothing and closes; OK adds the shortcut (its Shortcut row, and the favourites: the starred feed, saved), goes
     * home and says it was added, also once the request's screen is gone.
     */
    @Test
    public void shortcutPinRequestAsksAndOkAddsTheShortcutToTheFavourites() throws Exception {
        org.robolectric.android.controller.ActivityController<AddItemActivity> refused = requestShortcut();
        View preview = addDialog().contentView;
        assertEquals("New note", ((TextView) preview.findViewById(R.id.content_text_view)).getText().toString());
        for (int i = 0; i < 50 && ((android.widget.ImageView) preview.findViewById(R.id.icon_image_view)).getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(((android.widget.ImageView) preview.findViewById(R.id.icon_image_view)).getDrawable());
        refused.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(refused.get().isFinishing());
        assertTrue(((FeedStore) registry(FeedStore.class)).starred.items.isEmpty());

        org.robolectric.android.controller.ActivityController<AddItemActivity> request = requestShortcut();
        AddItemActivity activity = confirm(request);
        for (int i = 0; i < 50 && activity.getWidgetDataSource().starred.items.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        DialogHandle pinned = (DialogHandle) ((FeedStore) registry(FeedStore.class)).starred.items.get(0);
        assertEquals("new_note", pinned.shortcutId);
        Database database = (Database) registry(Database.class);
        try (Cursor row = database.query("SELECT shortcut_id, flags, icon FROM Shortcut", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("new_note", row.getString(0));
            assertEquals(4, row.getInt(1) & 4);
            assertNotNull(row.getBlob(2));
        }
        assertTrue(favouriteSaved(pinned));
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        request.pause().stop().destroy();
        assertEquals(activity.getString(R.string.item_added_dialog_title),
                String.valueOf(((DialogHost) ((DialogManagerImpl) registry(DialogManager.class)).currentDialog()).builder.title));
    }

    /** A shortcut task (RetryTask kind 2) run on its own pins the shortcut its intent asks for and stores its row. */
    @Test
    public void aShortcutTaskPinsTheShortcutItsIntentAsksFor() throws Exception {
        Intent intent = requestShortcut().get().getIntent();
        RetryTask task = new RetryTask(2, intent, (NougatShortcutManager) registry(NougatShortcutManager.class), true);
        Thread worker = new Thread(() -> task.invoke(null));
        worker.start();
        worker.join();
        try (Cursor row = ((Database) registry(Database.class)).query("SELECT shortcut_id FROM Shortcut", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("new_note", row.getString(0));
        }
    }

    /**
     * In a device's order (home, stopped behind the request's screen, resumes while that screen only pauses; it goes
     * after), home shows "Added to your home screen" once the request's OK is taken; its button closes it.
     */
    @Test
    public void theAddedMessageShowsOnHomeInADevicesOrder() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        org.robolectric.android.controller.ActivityController<AddItemActivity> request = requestShortcut();
        AddItemActivity activity = confirm(request);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        request.pause();
        home.newIntent(shadowOf(activity).getNextStartedActivity()).restart().start().resume();
        request.stop().destroy();
        ShadowLooper.idleMainLooper();
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        assertSame(home.get().getRootView(), dialogs.shownSheet.rootView.getParent());
        assertEquals(activity.getString(R.string.item_added_dialog_title), String.valueOf(((DialogHost) dialogs.currentDialog()).builder.title));
        TextView okay = dialogs.shownSheet.rootView.findViewById(R.id.button_positive);
        assertTrue(okay.isShown());
        assertEquals(activity.getString(R.string.button_okay), okay.getText().toString());
        okay.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, dialogs.currentDialog());
    }

    /** Whether the favourites' row of the item is saved (in the background) within two seconds. */
    private static boolean favouriteSaved(DialogHandle pinned) throws Exception {
        boolean saved = false;
        for (int i = 0; i < 100 && !saved; i++) {
            try (Cursor favourite = ((Database) registry(Database.class)).query("SELECT item_type FROM Feed WHERE item_id = ?", new Object[] {pinned.getItemKey().sub})) {
                saved = favourite.moveToFirst();
            }
            Thread.sleep(20);
        }
        return saved;
    }

    /**
     * A pinned shortcut shows on home (three favourites there) as a favourite app does (its label), and a tap on it starts the shortcut,
     * also when the app starts anew; once its app dropped it, a tap starts nothing.
     */
    @Test
    public void aPinnedShortcutShowsOnHomeAndATapStartsIt() throws Exception {
        DeviceLauncherApps.started.clear();
        for (String name : List.of("Maps", "Mail", "Notes")) {
            TestDevice.install(RuntimeEnvironment.getApplication(), "com.example." + name.toLowerCase(), name);
        }
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) registry(AppMapHolder.class);
        for (int i = 0; i < 200 && model.getVisibleApps().size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ((FeedStore) registry(FeedStore.class)).starred.saveItems(model.getVisibleApps(), true);
        pinShortcut();
        View row = pinnedRow(home.get());
        assertEquals("New note", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
        assertTrue(row.performClick());
        assertEquals(List.of("com.example.notes/new_note"), DeviceLauncherApps.started);

        // Started anew over the same database and settings: the shortcut is still on home and starts its app.
        List<?> starred = ((FeedStore) registry(FeedStore.class)).starred.items;
        assertTrue(favouriteSaved((DialogHandle) starred.get(starred.size() - 1)));
        home.destroy();
        TestDevice.reset();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(pinnedRow(again).performClick());
        assertEquals(List.of("com.example.notes/new_note", "com.example.notes/new_note"), DeviceLauncherApps.started);

        // Notes drops the shortcut without a word: the device refuses to start it, and home stays.
        DeviceLauncherApps.held().clear();
        assertTrue(pinnedRow(again).performClick());
        assertEquals(2, DeviceLauncherApps.started.size());
    }

    /** Remove on a pinned shortcut's options takes it off home, also when the app starts anew, and asks no uninstall of its app. */
    @Test
    public void removeOnAPinnedShortcutTakesItOffHome() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        pinShortcut();
        home.pause().resume();
        assertTrue(pinnedRow(home.get()).performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        for (int i = 0; i < 200 && !(dialogs.shownSheet instanceof app.launcher.AppOptionsSheet); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        option(dialogs, "Remove").performClick();
        assertEquals(null, pinnedRow(home.get()));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_DELETE.equals(started.getAction()));
        }
        home.destroy();
        TestDevice.reset();
        assertEquals(null, pinnedRow(Robolectric.buildActivity(HomeActivity.class).setup().get()));
    }

    /** A pinned shortcut the system drops (as when its app's data is cleared) leaves home at once. */
    @Test
    public void aPinnedShortcutTheSystemDropsLeavesHomeAtOnce() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        pinShortcut();
        home.pause().resume();
        assertTrue(pinnedRow(home.get()) != null);
        DeviceLauncherApps.held().clear();
        DeviceLauncherApps.changed(RuntimeEnvironment.getApplication(), "com.example.notes");
        boolean shown = true;
        for (int i = 0; i < 200 && shown; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            shown = home.get().screenController.itemStore.getItems().stream().anyMatch(item -> item instanceof AppHsi && ((AppHsi) item).app instanceof DialogHandle);
        }
        assertFalse(shown);
    }

    /**
     * A start over an older version's data (423) with a widget on home runs the upgrade's steps, off the main thread:
     * the new version is stored, and the widget's fill setting as its row's alignment says.
     */
    @Test
    public void aStartOverAnOlderVersionsDataWithAWidgetOnHomeRunsTheUpgrade() throws Exception {
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        placeWidget(home.get(), info, 7);
        ((Database) registry(Database.class)).getOpenHelper().getWritableDatabase().execSQL("UPDATE Widget SET alignment = 1");
        home.destroy();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 423).commit();
        TestDevice.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        for (int i = 0; i < 200 && prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0) != 909; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(909, prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0));
        assertTrue(prefs.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false));
    }

    /** Home's row of the pinned shortcut, once home's list shows it (null while it doesn't). */
    private static View pinnedRow(HomeActivity home) throws Exception {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        View row = null;
        for (int i = 0; i < 200 && row == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            List<LayoutItem> items = home.screenController.itemStore.getItems();
            for (int p = 0; p < items.size(); p++) {
                if (items.get(p) instanceof AppHsi && ((AppHsi) items.get(p)).app instanceof DialogHandle) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 480, 2000);
                    row = list.findViewHolderForAdapterPosition(p).itemView;
                }
            }
        }
        return row;
    }

    /**
     * A widget pin request (an example app's widget provider; the system lets the launcher bind it) asks "Add to home
     * screen" with the widget's label, and its OK puts the widget on home: its Widget row, and home's widget stack.
     * Removing it takes both away and frees its id.
     */
    @Test
    public void widgetPinRequestPutsTheWidgetOnHomeAndRemovingItTakesItAway() throws Exception {
        List<Integer> freed = new ArrayList<>();
        AppWidgetProviderInfo info = installClockWidget(freed);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        org.robolectric.android.controller.ActivityController<AddItemActivity> request = requestWidget(info, 7);
        TextView label = addDialog().contentView.findViewById(R.id.content_text_view);
        for (int i = 0; i < 50 && label.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Clock", label.getText().toString());
        Database database = (Database) registry(Database.class);
        assertEquals(0, count(database, "Clock"));
        confirm(request);
        WidgetStackHsi stack = widgetStack(home, true);
        assertEquals(7, stack.widgets.get(0).widgetId);
        assertEquals(1, count(database, "Clock"));
        // The stack's page shows the bound widget's own view, the one the launcher's host made for its id.
        RecyclerView pages = stackView(home);
        View page = null;
        for (int i = 0; i < 200 && !(page instanceof AppWidgetHostView); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            page = pages.getChildCount() > 0 ? ((ViewGroup) pages.getChildAt(0)).getChildAt(0) : null;
        }
        assertEquals(7, ((AppWidgetHostView) page).getAppWidgetId());
        assertSame(page, ((WallpaperOffsetController) registry(WallpaperOffsetController.class)).hostViews.get(7));

        ResizableWidgetItem widget = ((FeedStore) registry(FeedStore.class)).groupedFeed.getPageItems().get(0);
        ((WidgetRepository) registry(WidgetRepository.class)).removeWidget(widget);
        assertEquals(null, widgetStack(home, false));
        assertEquals(0, count(database, "Clock"));
        assertEquals(List.of(7), freed);
    }

    /**
     * A new widget's row (ScoreWidgetFunction kind 1): the full width, the bound provider's default height turned into
     * dp (100 px at density 2 is 50 dp), the label and its normalized form; home's stack takes that height, also after the
     * activity is recreated.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void aPinnedWidgetsRowHoldsItsHeightInDp() throws Exception {
        // The request's own copy of the provider's info reads 0 px once the request turns it into pixels.
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        placeWidget(controller.get(), info, 7);
        Database database = (Database) registry(Database.class);
        try (Cursor row = database.query("SELECT width, height, normalized_label, widget_id FROM Widget WHERE label = ?", new Object[] {"Clock"})) {
            assertTrue(row.moveToFirst());
            assertEquals(100, row.getInt(0));
            assertEquals(50, row.getInt(1));
            assertEquals("clock", row.getString(2));
            assertEquals(7, row.getInt(3));
        }
        assertEquals(100, stackHeight(controller.get(), 100));
        controller.recreate();
        assertEquals(100, stackHeight(controller.get(), 100));
    }

    /**
     * Unpaid, home's widget stack holds one widget: a second widget asks whether to replace the stack, and replacing it
     * leaves the new widget alone there, the old one's id freed and its row gone.
     */
    @Test
    public void anUnpaidSecondWidgetReplacesTheStackAndFreesTheOldOne() throws Exception {
        List<Integer> freed = new ArrayList<>();
        AppWidgetProviderInfo info = installClockWidget(freed);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pinWidget(info, 7);
        widgetStack(home, true);

        pinWidget(info, 8);
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        for (int i = 0; i < 500 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The stack dialog's main button: replace.
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        WidgetStackHsi stack = null;
        for (int i = 0; i < 500 && (stack == null || stack.widgets.get(0).widgetId != 8 || freed.isEmpty()); i++) {
            stack = widgetStack(home, true);
        }
        assertEquals(1, stack.widgets.size());
        assertEquals(8, stack.widgets.get(0).widgetId);
        assertEquals(List.of(7), freed);
        assertEquals(1, count((Database) registry(Database.class), "Clock"));
    }

    /**
     * The widget picker, as a widget section's add row opens it (WidgetCreator.canAddWidget on home's stack), lists the
     * device's widget providers on home; tapping one puts its widget on home's stack.
     */
    @Test
    public void theWidgetPickerPutsThePickedWidgetOnHome() throws Exception {
        List<Integer> freed = new ArrayList<>();
        installClockWidget(freed);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf((AppWidgetHost) registry(WallpaperOffsetController.class)).setAppWidgetIdToAllocate(9);

        pickClockInThePicker(home);

        WidgetStackHsi stack = widgetStack(home, true);
        assertEquals(9, stack.widgets.get(0).widgetId);
        assertEquals(1, count((Database) registry(Database.class), "Clock"));
    }

    /** Cancel on the picker's "Add to the widget stack?" (home's stack holds a widget) ends quietly: no error shows. */
    @Test
    public void cancelOnThePickersStackQuestionShowsNoError() throws Exception {
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        placeWidget(home, info, 7);
        pickClockInThePicker(home);
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        for (int i = 0; i < 500 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        dialogs.shownSheet.rootView.findViewById(R.id.button_negative).performClick();
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(null, dialogs.currentDialog());
    }

    /** Opens the widget picker on home's stack (a widget section's add row) and taps its Clock row. */
    private static void pickClockInThePicker(HomeActivity home) throws Exception {
        assertTrue(((WidgetCreator) registry(WidgetCreator.class)).canAddWidget(((FeedStore) registry(FeedStore.class)).groupedFeed, false));
        ArrayList<View> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView list = home.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            list.findViewsWithText(rows, "Clock", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(home.screenController.getCurrentScreen() instanceof WidgetPickerScreen);
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * A long press on home's widget stack opens its widget's popup, which offers move-and-resize and shows the
     * resize slider; a tap on the slider stores the picked height in the widget's row, and home's stack takes that
     * height, also after the activity is recreated.
     */
    @Test
    public void theResizeSliderStoresTheWidgetsHeightAndHomeShowsIt() throws Exception {
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        placeWidget(controller.get(), info, 7);
        DialogManagerImpl dialogs = longPressStack(controller.get());
        for (int i = 0; i < 200 && dialogs.getShownPopup().getResizeSlider() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.google.android.material.slider.Slider slider = dialogs.getShownPopup().getResizeSlider();

        slider.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 480, 96);
        long now = android.os.SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 400, 48, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 400, 48, 0));
        int picked = (int) slider.getValue();
        assertTrue(picked > (int) slider.getValueFrom());

        Database database = (Database) registry(Database.class);
        int stored = 0;
        for (int i = 0; i < 200 && stored != picked; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            try (Cursor height = database.query("SELECT height FROM Widget WHERE widget_id = 7", null)) {
                stored = height.moveToFirst() ? height.getInt(0) : 0;
            }
        }
        assertEquals(picked, stored);
        int px = (int) (picked * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertEquals(px, stackHeight(controller.get(), px));
        controller.recreate();
        assertEquals(px, stackHeight(controller.get(), px));
    }

    /**
     * The widget's popup offers Remove, which asks with words that say remove, in a sheet above home's round button
     * (a tap on its Cancel where the round button lies under it cancels); confirming takes the stack off home and frees
     * the widget's id and row.
     */
    @Test
    public void removeInTheWidgetsPopupAsksAndTakesTheWidgetAway() throws Exception {
        List<Integer> freed = new ArrayList<>();
        AppWidgetProviderInfo info = installClockWidget(freed);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        placeWidget(home, info, 7);

        DialogManagerImpl dialogs = longPressStack(home);
        DialogSheetBase confirm = remove(dialogs);
        ArrayList<View> title = new ArrayList<>();
        confirm.rootView.findViewsWithText(title, "Remove widget?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals("Remove", ((TextView) confirm.rootView.findViewById(R.id.button_positive)).getText().toString());
        assertTrue(confirm.rootView.getZ() > home.largeFab.getZ());
        tapOverTheFab(home, confirm.rootView.findViewById(R.id.button_negative));
        assertTrue(dialogs.currentDialog() != confirm.dialogHost);
        assertNotNull(widgetStack(home, true));

        remove(dialogs).rootView.findViewById(R.id.button_positive).performClick();
        assertEquals(null, widgetStack(home, false));
        assertEquals(0, count((Database) registry(Database.class), "Clock"));
        assertEquals(List.of(7), freed);
    }

    /**
     * After Remove, home's list follows the widget store: stopped and started again (as when Settings was open) it shows
     * no stack, and a widget placed then shows in a new stack.
     */
    @Test
    public void afterARemoveHomesListFollowsTheWidgets() throws Exception {
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        placeWidget(controller.get(), info, 7);
        remove(longPressStack(controller.get())).rootView.findViewById(R.id.button_positive).performClick();
        assertEquals(null, widgetStack(controller.get(), false));

        controller.pause().stop().restart().start().resume();
        assertEquals(null, widgetStack(controller.get(), false));
        placeWidget(controller.get(), info, 8);
    }

    /** A removed widget's popup closes with the removal, and a recreated home doesn't show it again. */
    @Test
    public void aRemovedWidgetsPopupIsntShownAgain() throws Exception {
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        placeWidget(controller.get(), info, 7);
        DialogManagerImpl dialogs = longPressStack(controller.get());
        remove(dialogs).rootView.findViewById(R.id.button_positive).performClick();
        assertEquals(null, widgetStack(controller.get(), false));
        assertFalse(dialogs.shownSheet instanceof app.launcher.AppOptionsSheet);

        controller.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, dialogs.getShownPopup());
        assertFalse(dialogs.shownSheet instanceof app.launcher.AppOptionsSheet);
    }

    /**
     * The widget's options offer "Move and resize": home shows the bar where its widget area ends; a drag moves the bar
     * and the widget stack with it, and a tap on the bar's undo button (dragged low, beside home's round button) brings
     * the default place back, stored, and leaves the drawer closed.
     */
    @Test
    public void theMoveBarsUndoBringsTheDefaultPlaceBack() throws Exception {
        AppWidgetProviderInfo info = installClockWidget(new ArrayList<>());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        placeWidget(home, info, 7);
        int top = stackTop(home, -1);
        DialogManagerImpl dialogs = longPressStack(home);
        option(dialogs, "Move and resize").performClick();
        View bar = null;
        for (int i = 0; i < 200 && bar == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            bar = home.findViewById(R.id.line) == null ? null : (View) home.findViewById(R.id.line).getParent();
        }
        View root = home.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, top, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, 100, top + 200, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, 100, top + 200, 0));
        assertEquals(top + 200, stackTop(home, top + 200));
        View undo = bar.findViewById(R.id.undo_button_touch_target);
        assertEquals(View.VISIBLE, undo.getVisibility());

        // A tap where the undo button lies on screen, low beside home's round button: the bar takes it.
        int[] at = new int[2];
        bar.findViewById(R.id.undo_button).getLocationInWindow(at);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 300, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 350, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        assertEquals(top, stackTop(home, top));
        assertNotSame(home.screenController.getAppDrawerSection(), home.screenController.getCurrentScreen());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(top, (int) (bar.getY() + bar.getHeight() / 2f));
        assertEquals(1f, android.preference.PreferenceManager.getDefaultSharedPreferences(home)
                .getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0f), 0.01f);
    }

    /** After "Move and resize", home's round button opens the drawer with no sheet of home over it (not the options sheet, nor its popup). */
    @Test
    public void theRoundButtonAfterMoveAndResizeShowsNoOldSheet() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        placeWidget(home, installClockWidget(new ArrayList<>()), 7);
        DialogManagerImpl dialogs = longPressStack(home);
        option(dialogs, "Move and resize").performClick();
        ShadowLooper.idleMainLooper();
        home.largeFab.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(home.screenController.getAppDrawerSection(), home.screenController.getCurrentScreen());
        assertEquals(null, dialogs.currentDialog());
        assertEquals(null, dialogs.shownSheet);
        assertEquals(null, dialogs.getShownPopup());
    }

    /** The window top of home's widget stack row once it is the expected one (or the last seen). */
    private static int stackTop(HomeActivity home, int expected) throws Exception {
        int seen = -1;
        for (int i = 0; i < 200 && (seen != expected || seen < 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            View stack = home.findViewById(R.id.widget_stack_recycler);
            int[] location = new int[2];
            if (stack != null) {
                stack.getLocationInWindow(location);
                seen = location[1];
                if (expected < 0 && seen > 0) {
                    break;
                }
            }
        }
        return seen;
    }

    /** The options sheet's row of the given text. */
    private static View option(DialogManagerImpl dialogs, String text) {
        RecyclerView options = ((app.launcher.AppOptionsSheet) dialogs.shownSheet).recyclerView;
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 480, options.getMeasuredHeight());
        ArrayList<View> rows = new ArrayList<>();
        options.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Home's widget stack (its pages' list), once home's list shows it. */
    private static RecyclerView stackView(HomeActivity home) throws Exception {
        RecyclerView stackView = null;
        for (int i = 0; i < 200 && stackView == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView list = home.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            stackView = list.findViewById(R.id.widget_stack_recycler);
        }
        return stackView;
    }

    /** A long press on home's widget stack: its widget's popup and options sheet show. */
    private static DialogManagerImpl longPressStack(HomeActivity home) throws Exception {
        assertTrue(stackView(home).performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        for (int i = 0; i < 200 && (dialogs.getShownPopup() == null || !(dialogs.shownSheet instanceof app.launcher.AppOptionsSheet)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(dialogs.shownSheet instanceof app.launcher.AppOptionsSheet);
        return dialogs;
    }

    /** A tap on the view where home's round button lies under it (the window laid out as a phone's). */
    private static void tapOverTheFab(HomeActivity home, View view) {
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Rect fab = new Rect();
        Rect target = new Rect();
        home.largeFab.getGlobalVisibleRect(fab);
        view.getGlobalVisibleRect(target);
        assertTrue(fab.intersect(target));
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, fab.exactCenterX(), fab.exactCenterY(), 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, fab.exactCenterX(), fab.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the options sheet's Remove: the dialog that asks, once shown. */
    private static DialogSheetBase remove(DialogManagerImpl dialogs) throws Exception {
        RecyclerView options = ((app.launcher.AppOptionsSheet) dialogs.shownSheet).recyclerView;
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 480, options.getMeasuredHeight());
        ArrayList<View> rows = new ArrayList<>();
        options.findViewsWithText(rows, "Remove", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        for (int i = 0; i < 200 && !(dialogs.shownSheet instanceof app.launcher.SimpleDialogSheet); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return dialogs.shownSheet;
    }

    /** The height of home's widget stack row once it is the expected one (or the last seen). */
    private static int stackHeight(HomeActivity home, int expected) throws Exception {
        int seen = -1;
        for (int i = 0; i < 200 && seen != expected; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            RecyclerView list = home.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            List<LayoutItem> items = home.screenController.itemStore.getItems();
            for (int p = 0; p < items.size(); p++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                if (items.get(p) instanceof WidgetStackHsi && holder != null) {
                    seen = holder.itemView.getLayoutParams().height;
                }
            }
        }
        return seen;
    }

    /**
     * The device's part: an example app's widget provider, and the system's widget service, which binds any id the
     * launcher asks for (the widget manager answers the provider for it) and records the ids it frees.
     */
    private static AppWidgetProviderInfo installClockWidget(List<Integer> freed) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = "com.example.clock";
        receiver.name = "com.example.clock.ClockWidget";
        receiver.nonLocalizedLabel = "Clock";
        receiver.applicationInfo = new ApplicationInfo();
        receiver.applicationInfo.packageName = "com.example.clock";
        receiver.applicationInfo.uid = Process.myUid();
        AppWidgetProviderInfo info = AppWidgetProviderInfoBuilder.newBuilder().setProviderInfo(receiver).build();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        info.minHeight = 100;
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info);
        IAppWidgetService service = (IAppWidgetService) Proxy.newProxyInstance(AddItemActivityTest.class.getClassLoader(),
                new Class<?>[] {IAppWidgetService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("deleteAppWidgetId")) {
                        freed.add((Integer) args[1]);
                    }
                    if (method.getName().equals("bindAppWidgetId")) {
                        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId((Integer) args[1], info.provider);
                    }
                    return method.getReturnType() == boolean.class ? method.getName().equals("bindAppWidgetId") : null;
                });
        ReflectionHelpers.setField(AppWidgetManager.getInstance(app), "mService", service);
        ReflectionHelpers.setStaticField(AppWidgetHost.class, "sService", service);
        return info;
    }

    /** The pin request's "Add to home screen" dialog, once shown. */
    private static app.launcher.SimpleDialogSheet addDialog() throws Exception {
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        for (int i = 0; i < 200 && !(dialogs.shownSheet instanceof app.launcher.SimpleDialogSheet
                && "Add to home screen".equals(String.valueOf(((DialogHost) dialogs.currentDialog()).builder.title))); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Add to home screen", String.valueOf(((DialogHost) dialogs.currentDialog()).builder.title));
        return (app.launcher.SimpleDialogSheet) dialogs.shownSheet;
    }

    /** OK on the request's "Add to home screen" dialog. */
    private static AddItemActivity confirm(org.robolectric.android.controller.ActivityController<AddItemActivity> request) throws Exception {
        addDialog().rootView.findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
        return request.get();
    }

    /** The system's pin request for an example app's shortcut ("New note" of Notes), accepted with the dialog's OK. */
    private static AddItemActivity pinShortcut() throws Exception {
        return confirm(requestShortcut());
    }

    /** The system's pin request for an example app's shortcut ("New note" of Notes). */
    private static org.robolectric.android.controller.ActivityController<AddItemActivity> requestShortcut() {
        Context app = RuntimeEnvironment.getApplication();
        Context notes = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.notes";
            }
        };
        ShortcutInfo info = new ShortcutInfo.Builder(notes, "new_note").setShortLabel("New note")
                .setIcon(android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)))
                .setActivity(new ComponentName("com.example.notes", "com.example.notes.Main"))
                .setIntent(new Intent(Intent.ACTION_VIEW).setPackage("com.example.notes")).build();
        IPinItemRequest request = new IPinItemRequest.Stub() {
            @Override public boolean isValid() { return true; }
            @Override public boolean accept(Bundle options) { DeviceLauncherApps.pin(info); return true; }
            @Override public ShortcutInfo getShortcutInfo() { return info; }
            @Override public android.appwidget.AppWidgetProviderInfo getAppWidgetProviderInfo() { return null; }
            @Override public Bundle getExtras() { return null; }
        };
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        return Robolectric.buildActivity(AddItemActivity.class, intent).setup();
    }

    /** The system's pin request for the provider's widget, the host allocating the given id; its dialog's OK taken. */
    private static org.robolectric.android.controller.ActivityController<AddItemActivity> pinWidget(AppWidgetProviderInfo info, int id) throws Exception {
        org.robolectric.android.controller.ActivityController<AddItemActivity> controller = requestWidget(info, id);
        confirm(controller);
        return controller;
    }

    /** The system's pin request for the provider's widget, the host allocating the given id. */
    private static org.robolectric.android.controller.ActivityController<AddItemActivity> requestWidget(AppWidgetProviderInfo info, int id) {
        shadowOf((AppWidgetHost) registry(WallpaperOffsetController.class)).setAppWidgetIdToAllocate(id);
        IPinItemRequest request = new IPinItemRequest.Stub() {
            @Override public boolean isValid() { return true; }
            @Override public boolean accept(Bundle options) { return true; }
            @Override public ShortcutInfo getShortcutInfo() { return null; }
            // A copy each time, as the system sends it over binder (the request turns its sizes into pixels in place).
            @Override public AppWidgetProviderInfo getAppWidgetProviderInfo() { return info.clone(); }
            @Override public Bundle getExtras() { return null; }
        };
        return Robolectric.buildActivity(AddItemActivity.class, new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET))).setup();
    }

    /** The widget of a pin request on home's stack; the request's activity finishes once it is placed: the host destroys it. */
    private static void placeWidget(HomeActivity home, AppWidgetProviderInfo info, int id) throws Exception {
        org.robolectric.android.controller.ActivityController<AddItemActivity> request = pinWidget(info, id);
        assertEquals(id, widgetStack(home, true).widgets.get(0).widgetId);
        request.pause().stop().destroy();
    }

    /** Home's widget stack once it is there (or gone). */
    private static WidgetStackHsi widgetStack(HomeActivity home, boolean there) throws Exception {
        WidgetStackHsi stack = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            stack = null;
            for (LayoutItem item : home.screenController.itemStore.getItems()) {
                stack = item instanceof WidgetStackHsi ? (WidgetStackHsi) item : stack;
            }
            if ((stack != null) == there) {
                break;
            }
        }
        return stack;
    }

    private static int count(Database database, String label) {
        try (Cursor rows = database.query("SELECT COUNT(*) FROM Widget WHERE label = ?", new Object[] {label})) {
            rows.moveToFirst();
            return rows.getInt(0);
        }
    }
}
