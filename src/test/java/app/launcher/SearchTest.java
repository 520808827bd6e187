package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeTabletGridLayoutManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /** Typed "ma": the apps whose label starts with it first (by label), then one where it only stands inside; a tapped one starts. */
    @Test
    public void typedQueryListsMatchingAppsStartsWithFirst() throws Exception {
        TestDevice.install(app, "com.example.gmail", "Gmail");
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.mail", "Mail");
        HomeActivity activity = startWithApps(3);
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("ma");

        List<String> rows = rowsOnceThereAre(3);
        assertEquals(List.of("Mail", "Maps", "Gmail"), rows);
        assertSame(LauncherMode.SEARCH, activity.screenController.getScreenState());
        LayoutItem maps = (LayoutItem) activity.screenController.getAdapter().getItems().get(2);
        maps.onBind(activity.screenController.iconTransformer, null, activity.rootView);
        assertEquals("com.example.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * The ranking: labels (accents dropped, lower case) that start with the query first, then those where a later word
     * starts with it, then those holding it anywhere, each by label; others are left out. The toolbar typed in has a height.
     */
    @Test
    public void rankingPutsLabelStartThenWordStartThenInside() throws Exception {
        TestDevice.install(app, "com.example.gmail", "Gmail");
        TestDevice.install(app, "com.example.gmaps", "Google Maps");
        TestDevice.install(app, "com.example.market", "M\u00e0rket");
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.notes", "Notes");
        HomeActivity activity = startWithApps(5);
        android.view.View box = activity.findViewById(R.id.toolbar_box);
        assertTrue(box.getHeight() > 0);
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("MA");

        assertEquals(List.of("Maps", "M\u00e0rket", "Google Maps", "Gmail"), rowsOnceThereAre(4));
    }

    /**
     * On a Turkish device "izmir" finds "İzmir Vapur" and "ışıklı" "Işıklı Yol", and "I" finds them after "Iris Mail",
     * as on any other.
     */
    @Test
    public void aTurkishDeviceFindsTheLabelsIs() throws Exception {
        java.util.Locale device = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("tr", "TR"));
        try {
            TestDevice.install(app, "com.example.izmir", "\u0130zmir Vapur");
            TestDevice.install(app, "com.example.iris", "Iris Mail");
            TestDevice.install(app, "com.example.isikli", "I\u015f\u0131kl\u0131 Yol");
            HomeActivity activity = startWithApps(3);
            ((TextView) activity.findViewById(R.id.toolbar_text)).setText("\u0131\u015f\u0131kl\u0131");
            assertEquals(List.of("I\u015f\u0131kl\u0131 Yol"), rowsOnceThereAre(1));
            ((TextView) activity.findViewById(R.id.toolbar_text)).setText("I");
            assertEquals(List.of("Iris Mail", "I\u015f\u0131kl\u0131 Yol", "\u0130zmir Vapur"), rowsOnceThereAre(3));
            ((TextView) activity.findViewById(R.id.toolbar_text)).setText("izmir");
            assertEquals(List.of("\u0130zmir Vapur"), rowsOnceThereAre(1));
        } finally {
            java.util.Locale.setDefault(device);
        }
    }

    /**
     * Home as the device's default home app: the shortcuts "Москва Заметки" publishes ("Список покупок", and "Дневник" in
     * its manifest) are found from the start; once it swaps "Список покупок" for "Новая заметка", home holds that one and
     * not the one gone.
     */
    @Test
    public void anAppsShortcutsAreFoundFromTheStartAndFollowItsChanges() throws Exception {
        TestDevice.install(app, "com.example.notes", "Москва Заметки");
        android.content.pm.ShortcutInfo list = TestDevice.shortcut(app, "com.example.notes", "list", "Список покупок",
                android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        TestDevice.shortcut(app, "com.example.notes", "diary", "Дневник", android.content.pm.ShortcutInfo.FLAG_MANIFEST);
        HomeActivity activity = startWithApps(1);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("ПОКУПОК");
        assertEquals(List.of("Список покупок"), rowsOnceThey(List.of("Список покупок")));
        toolbar.setText("днев");
        assertEquals(List.of("Дневник"), rowsOnceThey(List.of("Дневник")));
        DeviceLauncherApps.held().remove(list);
        TestDevice.shortcut(app, "com.example.notes", "note", "Новая заметка", android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        assertEquals(List.of("Дневник", "Новая заметка"), heldOnceThey(List.of("Дневник", "Новая заметка")));
        toolbar.setText("нова");
        assertEquals(List.of("Новая заметка"), rowsOnceThey(List.of("Новая заметка")));
    }

    /** An app removed while home wasn't running: at home's next start its stored shortcuts go. */
    @Test
    public void aRemovedAppsShortcutsGoAtTheNextStart() throws Exception {
        android.content.pm.LauncherActivityInfo cafe = TestDevice.install(app, "com.example.cafe", "Zorza Kawiarnia");
        TestDevice.shortcut(app, "com.example.cafe", "card", "Karta Lojalnościowa", android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        startWithApps(1);
        assertEquals(List.of("Karta Lojalnościowa"), heldOnceThey(List.of("Karta Lojalnościowa")));
        TestDevice.reset();
        shadowOf(app.getPackageManager()).deletePackage("com.example.cafe");
        ReflectionHelpers.<com.google.common.collect.Multimap<?, ?>>getStaticField(org.robolectric.shadows.ShadowLauncherApps.class, "activityList")
                .remove(android.os.Process.myUserHandle(), cafe);
        DeviceLauncherApps.held().clear();
        startWithApps(0);
        assertEquals(List.of(), stampsOnceThey(List.of()));
    }

    /** A pinned shortcut its app disables leaves the model (the drawer's, search's and pop-up's source); enabled again, search finds it. */
    @Test
    public void aShortcutItsAppDisablesLeavesUntilItIsEnabledAgain() throws Exception {
        TestDevice.install(app, "com.example.pho", "Phở Hà Nội");
        android.content.pm.ShortcutInfo table = TestDevice.shortcut(app, "com.example.pho", "table", "Đặt bàn",
                android.content.pm.ShortcutInfo.FLAG_DYNAMIC | android.content.pm.ShortcutInfo.FLAG_PINNED);
        HomeActivity activity = startWithApps(1);
        assertEquals(List.of("Đặt bàn"), heldOnceThey(List.of("Đặt bàn")));
        table.clearFlags(android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        table.addFlags(android.content.pm.ShortcutInfo.FLAG_DISABLED);
        DeviceLauncherApps.changed(app, "com.example.pho");
        assertEquals(List.of(), heldOnceThey(List.of()));
        table.clearFlags(android.content.pm.ShortcutInfo.FLAG_DISABLED);
        DeviceLauncherApps.changed(app, "com.example.pho");
        assertEquals(List.of("Đặt bàn"), heldOnceThey(List.of("Đặt bàn")));
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("đặt");
        assertEquals(List.of("Đặt bàn"), rowsOnceThey(List.of("Đặt bàn")));
    }

    /** The labels of the shortcuts the model holds, once they are the given ones (or after 5 s). */
    private static List<String> heldOnceThey(List<String> expected) throws InterruptedException {
        List<String> held = new ArrayList<>();
        for (int i = 0; i < 500 && (i == 0 || !held.equals(expected)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            held.clear();
            for (Object shortcut : ((launcher.WidgetStateStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                    ClassKey.of(AppMapHolder.class), null)).getShortcutsCopy()) {
                held.add(((DialogHandle) shortcut).getLabel());
            }
        }
        return held;
    }

    /**
     * "/refreshicons" on the default home app reads the shortcuts of every profile's user: the row of a shortcut that
     * "Москва Заметки" still publishes keeps its time stamp, the row of one it dropped without a word is stamped 0.
     */
    @Test
    public void theIconRefreshStampsAShortcutTheSystemNoLongerReports() throws Exception {
        TestDevice.install(app, "com.example.notes", "Москва Заметки");
        TestDevice.shortcut(app, "com.example.notes", "diary", "Дневник", android.content.pm.ShortcutInfo.FLAG_MANIFEST).setTimestamp(5);
        android.content.pm.ShortcutInfo list = TestDevice.shortcut(app, "com.example.notes", "list", "Список покупок",
                android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        list.setTimestamp(7);
        HomeActivity activity = startWithApps(1);
        assertEquals(List.of(5L, 7L), stampsOnceThey(List.of(5L, 7L)));
        DeviceLauncherApps.held().remove(list);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/refreshicons");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of(5L, 0L), stampsOnceThey(List.of(5L, 0L)));
    }

    /** The search screen's rows once they are the given ones (or after 5 s): a row count alone may still be the last query's. */
    private static List<String> rowsOnceThey(List<String> expected) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 500 && !rows.equals(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            rows = rows();
        }
        return rows;
    }

    /** The time stamps of the stored shortcut rows by shortcut id, once they are the given ones (or after 5 s). */
    private static List<Long> stampsOnceThey(List<Long> expected) throws InterruptedException {
        List<Long> stamps = new ArrayList<>();
        for (int i = 0; i < 500 && (i == 0 || !stamps.equals(expected)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            stamps.clear();
            try (android.database.Cursor rows = ((dralalio.launcher.savesystem.Database) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                    ClassKey.of(dralalio.launcher.savesystem.Database.class), null)).query("SELECT time_stamp FROM Shortcut ORDER BY shortcut_id", null)) {
                while (rows.moveToNext()) {
                    stamps.add(rows.getLong(0));
                }
            }
        }
        return stamps;
    }

    /** With DuckDuckGo chosen and its suggestions on the stand-in: the direct web search, then the suggestions; a tapped one opens the engine's search. */
    @Test
    public void typedQueryShowsTheEnginesSuggestions() throws Exception {
        WebSuggestionServer server = WebSuggestionServer.start(new File("stubs/app/launcher/suggestion-words.txt"));
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1)
                    .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", server.base()).commit();
            HomeActivity activity = startWithApps(0);
            ((TextView) activity.findViewById(R.id.toolbar_text)).setText("ma");

            assertEquals(List.of("ma", "mail", "maps", "mango", "marathon"), rowsOnceThereAre(5));
            LayoutItem mango = (LayoutItem) activity.screenController.getAdapter().getItems().get(4);
            mango.onBind(null, null, activity.rootView);
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://duckduckgo.com/?q=mango&ia=web", view.getDataString());
        } finally {
            server.stop();
        }
    }

    /** A suggestion equal to the typed query shows once, as the direct web search's row. */
    @Test
    public void aSuggestionEqualToTheQueryShowsOnce() throws Exception {
        WebSuggestionServer server = WebSuggestionServer.start(new File("stubs/app/launcher/suggestion-words.txt"));
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1)
                    .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", server.base()).commit();
            HomeActivity activity = startWithApps(0);
            ((TextView) activity.findViewById(R.id.toolbar_text)).setText("news");

            assertEquals(List.of("news"), rowsOnceThereAre(1));
        } finally {
            server.stop();
        }
    }

    /** With Google chosen: its XML answer from the stand-in gives the suggestions; a tapped one opens Google's search. */
    @Test
    public void typedQueryShowsGooglesXmlSuggestions() throws Exception {
        WebSuggestionServer server = WebSuggestionServer.start(new File("stubs/app/launcher/suggestion-words.txt"));
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 0)
                    .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", server.base()).commit();
            HomeActivity activity = startWithApps(0);
            ((TextView) activity.findViewById(R.id.toolbar_text)).setText("mar");

            assertEquals(List.of("mar", "marathon"), rowsOnceThereAre(2));
            LayoutItem marathon = (LayoutItem) activity.screenController.getAdapter().getItems().get(2);
            marathon.onBind(null, null, activity.rootView);
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://www.google.com/search?q=marathon", view.getDataString());
        } finally {
            server.stop();
        }
    }

    /**
     * With the suggestions refused, the matching app and the direct web search show: first past the build's lifetime
     * check (not yet lifted), then with the check lifted and the suggestion server down.
     */
    @Test
    public void refusedSuggestionsLeaveTheOtherRows() throws Exception {
        WebSuggestionServer server = WebSuggestionServer.start(new File("stubs/app/launcher/suggestion-words.txt"));
        server.stop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 0)
                .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", server.base()).commit();
        TestDevice.install(app, "com.example.music", "Music");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        launcher.WidgetStateStore model = (launcher.WidgetStateStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                ClassKey.of(AppMapHolder.class), null);
        for (int i = 0; i < 500 && model.getVisibleApps().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("music");
        assertEquals(List.of("Music", "music"), rowsOnceThereAre(2));

        TestDevice.beginBehindLifetimeCheck();
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("musi");
        List<String> rows = rowsOnceThereAre(2);
        for (int i = 0; i < 20 && !rows.contains("musi"); i++) {
            rows = rowsOnceThereAre(2);
        }
        assertEquals(List.of("Music", "musi"), rows);
    }

    /**
     * "/websearch" with no engine stored: the engine sheet lists None (marked), Google and DuckDuckGo; DuckDuckGo picked
     * and its dialog confirmed, a typed query shows its suggestions.
     */
    @Test
    public void theWebsearchCommandChoosesTheSuggestionEngine() throws Exception {
        WebSuggestionServer server = WebSuggestionServer.start(new File("stubs/app/launcher/suggestion-words.txt"));
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", server.base()).commit();
            HomeActivity activity = startWithApps(0);
            TextView toolbar = activity.findViewById(R.id.toolbar_text);
            toolbar.setText("/websearch");
            toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
            android.view.ViewGroup rows = dialogs.shownSheet.rootView.findViewById(R.id.sheet_rows);
            List<String> engines = new ArrayList<>();
            for (int i = 1; i < rows.getChildCount(); i++) {
                engines.add(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText() + (rows.getChildAt(i).isActivated() ? " *" : ""));
            }
            assertEquals(List.of("None *", "Google", "DuckDuckGo"), engines);
            rows.getChildAt(3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
            toolbar.setText("ma");
            assertEquals(List.of("ma", "mail", "maps", "mango", "marathon"), rowsOnceThereAre(5));
        } finally {
            server.stop();
        }
    }

    /** Clearing the query empties the results and goes back to the home screen. */
    @Test
    public void clearedQueryGoesBackHome() throws Exception {
        TestDevice.install(app, "com.example.maps", "Maps");
        HomeActivity activity = startWithApps(1);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("ma");
        rowsOnceThereAre(1);
        toolbar.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        assertEquals("", ((SearchScreen) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(SearchStateHost.class), null)).getQuery());
    }

    /** The Home button (the system's HOME intent to the running launcher) brings home back from a search and from the drawer. */
    @Test
    public void theHomeButtonLeavesTheSearchAndTheDrawer() throws Exception {
        TestDevice.install(app, "com.example.maps", "Maps");
        HomeActivity activity = startWithApps(1);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("ma");
        rowsOnceThereAre(1);
        pressHome(activity);
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        assertEquals("", toolbar.getText().toString());
        activity.largeFab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(LauncherMode.ALL, activity.screenController.getScreenState());
        pressHome(activity);
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
    }

    /** The Home button closes a sheet shown over home's root (the round button's options), as BACK does; home stays. */
    @Test
    public void theHomeButtonClosesASheetOverHome() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = startWithApps(0);
        assertTrue(activity.largeFab.performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        for (int i = 0; i < 300 && !(dialogs.shownSheet instanceof AppOptionsSheet); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(dialogs.shownSheet instanceof AppOptionsSheet);
        pressHome(activity);
        assertEquals(null, dialogs.shownSheet);
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
    }

    /**
     * "/presshometosearch" on: a Home press on home's root with nothing open focuses the search field with the keyboard;
     * off, as by default, the keyboard stays hidden.
     */
    @Test
    public void pressHomeToSearchFocusesTheSearchField() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        org.robolectric.shadows.ShadowInputMethodManager keyboard = shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class));
        pressHome(activity);
        assertFalse(keyboard.isSoftInputVisible());
        toolbar.setText("/presshometosearch");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        pressHome(activity);
        assertTrue(toolbar.hasFocus());
        assertTrue(keyboard.isSoftInputVisible());
        assertEquals("", toolbar.getText().toString());
    }

    /**
     * With "press home to search" stored on, after a new start: Home from another app (home stopped) only shows home; a
     * Home press on shown home focuses the field with the keyboard.
     */
    @Test
    public void pressHomeToSearchHoldsAfterANewStart() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", true).commit();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestDevice.beginBehindLifetimeCheck();
        org.robolectric.shadows.ShadowInputMethodManager keyboard = shadowOf(home.get().getSystemService(android.view.inputmethod.InputMethodManager.class));
        Intent press = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        home.pause().stop().newIntent(press).restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(keyboard.isSoftInputVisible());
        home.newIntent(press);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.get().findViewById(R.id.toolbar_text).hasFocus());
        assertTrue(keyboard.isSoftInputVisible());
    }

    /** One Home press closes a dialog and the sheet under it ("/websearch": Google's confirmation over the engines' sheet). */
    @Test
    public void oneHomePressClosesADialogAndTheSheetUnderIt() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/websearch");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        ((android.view.ViewGroup) dialogs.shownSheet.rootView.findViewById(R.id.sheet_rows)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogs.currentState().getParentState() != null);
        pressHome(activity);
        assertEquals(null, dialogs.currentState());
        assertEquals(null, dialogs.shownSheet);
    }

    /** With the engine not answering, the search key right after the typed query starts its first row, the app. */
    @Test
    public void theSearchKeyStartsTheQuerysFirstRowWhileTheEngineWaits() throws Exception {
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1)
                    .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", "http://127.0.0.1:" + silent.getLocalPort()).commit();
            TestDevice.install(app, "com.example.lupine", "Lupine L\u00e1zn\u011b");
            HomeActivity activity = startWithApps(1);
            TextView toolbar = activity.findViewById(R.id.toolbar_text);
            toolbar.setText("lupine");
            toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent started = null;
            for (int i = 0; i < 150 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
                started = shadowOf(app).getNextStartedActivity();
            }
            assertEquals("com.example.lupine", started.getComponent().getPackageName());
        }
    }

    /** The drawer's round button shows its search icon: a tap focuses the search field with the keyboard, and typing searches. */
    @Test
    public void theDrawersRoundButtonOpensTheSearchField() throws Exception {
        TestDevice.install(app, "com.example.maps", "Maps");
        HomeActivity activity = startWithApps(1);
        activity.largeFab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(LauncherMode.ALL, activity.screenController.getScreenState());
        assertSame(activity.screenController.getAppDrawerSection().getIcon(), activity.largeFab.getDrawable());
        activity.largeFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        assertTrue(toolbar.hasFocus());
        assertTrue(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        toolbar.setText("ma");
        assertEquals(List.of("Maps"), rowsOnceThereAre(1));
    }

    /** The Google button turned on while the drawer shows: the round button keeps the drawer's icon; home's root shows the Google button's. */
    @Test
    public void theDrawersRoundButtonKeepsItsIconAsTheGoogleButtonTurnsOn() throws Exception {
        HomeActivity activity = startWithApps(0);
        activity.largeFab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.drawable.Drawable drawerIcon = activity.screenController.getAppDrawerSection().getIcon();
        assertSame(drawerIcon, activity.largeFab.getDrawable());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        assertTrue(activity.largeFab.getDrawable() != null && activity.largeFab.getDrawable() != drawerIcon);
    }

    /** "/shortcut …" with the search key: the command clears the search and is reported unknown; home's root shows, nothing throws. */
    @Test
    public void theShortcutCommandWithTheSearchKeyLeavesHomesRoot() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/shortcut \u041a\u0435\u0434\u0440");
        shadowOf(Looper.getMainLooper()).idle();
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.screenController.getRootScreen(), activity.screenController.getCurrentScreen());
        assertEquals("", toolbar.getText().toString());
    }

    /** A swipe up from the drawer's round button, ending well above it, focuses the search field with the keyboard too. */
    @Test
    public void aSwipeUpOnTheDrawersRoundButtonOpensTheSearchField() throws Exception {
        HomeActivity activity = startWithApps(0);
        activity.largeFab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(LauncherMode.ALL, activity.screenController.getScreenState());
        View fab = activity.largeFab;
        long now = android.os.SystemClock.uptimeMillis();
        for (int y = 0; y <= 200; y += 50) {
            int action = y == 0 ? android.view.MotionEvent.ACTION_DOWN : y == 200 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            fab.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, action, fab.getWidth() / 2f, fab.getHeight() / 2f - y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.toolbar_text).hasFocus());
        assertTrue(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }

    static void pressHome(HomeActivity activity) {
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A query of only spaces is as an empty one: home stays, nothing listed, the search key starts nothing. */
    @Test
    public void aQueryOfSpacesListsNothing() throws Exception {
        TestDevice.install(app, "com.example.maps", "Maps");
        HomeActivity activity = startWithApps(1);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("   ");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of(), rowsOnceThereAre(0));
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** The keyboard's search key opens the first result ("Press Enter to open"); on an unknown command it ends quietly. */
    @Test
    public void theSearchKeyOpensTheFirstResult() throws Exception {
        TestDevice.install(app, "com.example.camera", "Camera");
        TestDevice.install(app, "com.example.calendar", "Calendar");
        HomeActivity activity = startWithApps(2);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("ca");
        assertEquals(List.of("Calendar", "Camera"), rowsOnceThereAre(2));
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("com.example.calendar", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        toolbar.setText("/frobnicate");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(LauncherMode.SEARCH, activity.screenController.getScreenState());
    }

    /** One Enter from a hardware keyboard (its down and its up, IME_NULL) on "tim" starts the first result once. */
    @Test
    public void oneHardwareEnterStartsTheFirstResultOnce() throws Exception {
        TestDevice.install(app, "com.example.timer", "Timer");
        HomeActivity activity = startWithApps(1);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("tim");
        assertEquals(List.of("Timer"), rowsOnceThereAre(1));
        toolbar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        toolbar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.timer", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** A typed command runs on the search key; its dialog ("/snoozed": the snoozed notifications) stays open. */
    @Test
    public void aTypedCommandsDialogStaysOpen() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/snoozed");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        assertEquals("Snoozed", ((InfoDialog) ((DialogHost) dialogs.currentState()).setup).title);
    }

    /** "/signin" shows the sign-in's loading dialog until the sign-in ends (the account server refuses it), then it closes. */
    @Test
    public void signInShowsItsLoadingDialogUntilItEnds() throws Exception {
        HomeActivity activity = startWithApps(0);
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        List<SearchDialogState> shown = new java.util.ArrayList<>();
        dialogs.currentDialog.observeForever(state -> shown.add(state));
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/signin");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DialogHost loading = null;
        for (int i = 0; i < 100 && (loading == null || !loading.dismissed); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (SearchDialogState state : shown) {
                loading = state instanceof DialogHost && ((DialogHost) state).setup == SignInLoadingAction.INSTANCE ? (DialogHost) state : loading;
            }
        }
        assertEquals(activity.getString(R.string.loading), String.valueOf(loading.builder.title));
        assertTrue(loading.dismissed);
        assertTrue(dialogs.currentDialog() != loading);
    }

    /**
     * "/onboarding" clears the prompts' flags; the left alphabet card's button (as home's card runs it) shows the alphabet
     * onboarding over home, and a tap on it fades it out.
     */
    @Test
    public void theAlphabetCardsButtonShowsTheOnboardingAndATapFadesItOut() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/onboarding");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        OnboardingManager prompts = (OnboardingManager) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null);
        assertTrue(prompts.canHandle(LauncherPrompt.LEFT_ALPHABET_ONBOARDING));
        CardBuilder.Card card = (CardBuilder.Card) prompts.resolveAction(LauncherPrompt.LEFT_ALPHABET_ONBOARDING,
                new OnboardingCallbacks(null, new PrefBuilder(new PrefScreen(activity))));
        ((kotlin.jvm.functions.Function2) card.action).invoke(card, toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = (View) activity.findViewById(R.id.handle_left).getParent();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1f, overlay.getAlpha(), 0f);
        overlay.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, activity.findViewById(R.id.handle_left));
        assertEquals(null, ((DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null)).currentDialog());
    }

    /** "/newyear" opens the yearly phone-use page: the year's total from the device's usage stats, the estimates and their notice. */
    @Test
    public void newYearOpensTheYearlyPhoneUsePage() throws Exception {
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(android.app.usage.UsageStatsManager.class)).addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_BEST,
                org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.maps")
                        .setFirstTimeStamp(now - 7_200_000L).setLastTimeStamp(now - 1000L).setTotalTimeInForeground(7_200_000L).build());
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/newyear");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        ArrayList<View> shown = new ArrayList<>();
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            activity.getWindow().getDecorView().findViewsWithText(shown, "Your phone use in", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals("Your phone use in " + year + "\n2 h", ((TextView) shown.get(0)).getText().toString());
        shown.clear();
        activity.getWindow().getDecorView().findViewsWithText(shown, "Estimates are based on", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(((TextView) shown.get(0)).getText().toString().matches("Estimates are based on the \\d+ days .*"));
        assertSame(LauncherMode.YEARLY_USAGE_STATS, activity.screenController.getScreenState());
    }

    /**
     * "/newyear" with use recorded on 3 days (2 h each): the year's total lies below the toolbar in home's text colour,
     * and "A day on average" rests on the notice's 3 days.
     */
    @Test
    public void newYearsTotalLiesBelowTheToolbarAndTheAverageRestsOnTheNoticesDays() throws Exception {
        long now = System.currentTimeMillis();
        android.app.usage.UsageStatsManager stats = app.getSystemService(android.app.usage.UsageStatsManager.class);
        for (int day = 0; day < 4; day++) {
            shadowOf(stats).addUsageStats(day < 3 ? android.app.usage.UsageStatsManager.INTERVAL_DAILY : android.app.usage.UsageStatsManager.INTERVAL_BEST,
                    org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.maps")
                            .setFirstTimeStamp(now - day % 3 * 86_400_000L - 7_200_000L).setLastTimeStamp(now - 1000L)
                            .setTotalTimeInForeground(day < 3 ? 7_200_000L : 21_600_000L).build());
        }
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/newyear");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ArrayList<View> shown = new ArrayList<>();
        for (int i = 0; i < 200 && shown.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.clear();
            for (String text : new String[] {"Your phone use in", "A day on average", "Estimates are based on"}) {
                activity.getWindow().getDecorView().findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        TextView total = (TextView) shown.get(0);
        int[] row = new int[2];
        total.getLocationInWindow(row);
        View box = activity.findViewById(R.id.toolbar_box);
        int[] bar = new int[2];
        box.getLocationInWindow(bar);
        assertTrue(row[1] + " < " + (bar[1] + box.getHeight()), row[1] >= bar[1] + box.getHeight());
        assertEquals(toolbar.getCurrentTextColor(), total.getCurrentTextColor());
        assertEquals("2 h", ((TextView) ((View) shown.get(1).getParent()).findViewById(R.id.secondary_text_view)).getText().toString());
        assertTrue(((TextView) shown.get(2)).getText().toString().startsWith("Estimates are based on the 3 days"));
    }

    /** A command ("/usageid") empties the search's field: home shows with the command's dialog. */
    @Test
    public void aCommandEmptiesTheSearchField() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/usageid");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", toolbar.getText().toString());
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        assertEquals("UsageId", String.valueOf(((DialogHost) dialogs.currentState()).builder.title));
    }

    /** "/scalefont" shows its sheet before the command's end empties the search's field: home shows with the sheet open. */
    @Test
    public void aCommandsSheetStaysOpenAfterTheSearchIsCleared() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/scalefont");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        assertTrue(dialogs.currentState() instanceof ChoiceSheetState && dialogs.shownSheet.rootView.getParent() != null);
    }

    /** "/checkvibration" shows its answer as the dialog's text, with an Okay button. */
    @Test
    public void theCheckvibrationCommandShowsItsAnswer() throws Exception {
        HomeActivity activity = startWithApps(0);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/checkvibration");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        View sheet = dialogs.shownSheet.rootView;
        assertEquals(app.getString(R.string.vibration_supported_yes), ((TextView) sheet.findViewById(R.id.content_text_view)).getText().toString());
        assertEquals(app.getString(R.string.button_okay), ((TextView) sheet.findViewById(R.id.button_positive)).getText().toString());
    }

    /**
     * "/notifications" with two notifications shown: the notification log reports the disclaimer, the device and each
     * one's package, title, text, priority, category, extras and flags.
     */
    @Test
    public void theNotificationsCommandShowsTheNotificationLog() throws Exception {
        HomeActivity activity = startWithApps(0);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        ShadowNotificationListenerService device = Shadow.extract(listener);
        Notification mail = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").setContentText("Lunch at noon?").setCategory(Notification.CATEGORY_EMAIL)
                .setAutoCancel(true).build();
        Notification music = new Notification.Builder(app, "music").setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle("Playing").setOngoing(true).build();
        device.addActiveNotification(new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 10123, 0, 0, mail, Process.myUserHandle(), 0));
        device.addActiveNotification(new StatusBarNotification("com.example.music", "com.example.music", 2, null, 10124, 0, 0, music, Process.myUserHandle(), 0));
        listener.onListenerConnected();
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/notifications");
        toolbar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        InfoDialog log = (InfoDialog) ((DialogHost) dialogs.currentState()).setup;
        assertEquals("Notification log", log.title);
        String report = log.message.toString();
        assertTrue(report, report.startsWith(app.getString(R.string.dialog_notif_log_disclaimer) + "\n\nDevice: "));
        assertTrue(report, report.contains("\nAndroid version: 35\nNo. of visible notifications: 2\n\n"));
        assertTrue(report, report.contains("com.example.mail - New mail - Lunch at noon?\nprio: 0\nhas low priority: false\ncat: email\n"));
        assertTrue(report, report.contains("android.title: New mail\n"));
        assertTrue(report, report.contains("auto_cancel\n"));
        assertTrue(report, report.contains("com.example.music - Playing\nprio: 0\nhas low priority: false\ncat: null\n"));
        assertTrue(report, report.contains("ongoing_event\n"));
    }

    /**
     * The search list's recent entries (RecentAppsLoader over the search screen's environment, Sesame off): the toolbar's
     * spacer, then the apps installed in the last three days, newest first, at most five, captioned "Recently installed";
     * an app installed earlier is left out.
     */
    @Test
    public void recentEntriesListAppsInstalledInTheLastThreeDays() throws Exception {
        long now = System.currentTimeMillis();
        TestDevice.install(app, "com.example.old", "Old");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.old").firstInstallTime = now - 4L * 86400000L;
        String[] names = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot"};
        for (int i = 0; i < names.length; i++) {
            String pkg = "com.example." + names[i].toLowerCase();
            TestDevice.install(app, pkg, names[i]);
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).firstInstallTime = now - i * 60000L;
        }
        startWithApps(7);
        SearchScreen screen = (SearchScreen) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(SearchStateHost.class), null);

        List<?> entries = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new RecentAppsLoader(screen.environment).load(cont));

        assertTrue(entries.get(0) instanceof FixedHeightItem);
        List<String> labels = new ArrayList<>();
        for (Object entry : entries.subList(1, entries.size())) {
            SearchSuggestionItem row = (SearchSuggestionItem) entry;
            labels.add(row.packageInfo.getLabel());
            assertEquals(app.getString(R.string.search_recently_installed), row.label.toString());
        }
        assertEquals(List.of("Alpha", "Bravo", "Charlie", "Delta", "Echo"), labels);
    }

    /** The search's first result and the drawer's "Favorites" header lie below the toolbar: their lists start with its spacer. */
    @Test
    public void theFirstRowsOfSearchAndTheDrawerLieBelowTheToolbar() throws Exception {
        TestDevice.install(app, "com.example.camera", "Camera");
        HomeActivity activity = startWithApps(1);
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("ca");
        rowsOnceThereAre(1);
        assertFirstRowBelowTheToolbar(activity);

        toolbar.setText("");
        activity.largeFab.performClick();
        assertFirstRowBelowTheToolbar(activity);
    }

    /** On a tablet-size screen (sw600dp: the tablet grid) home lays out its clock, the button opens the drawer (its header a whole row within the list), and search lists the typed app. */
    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void homeTheDrawerAndSearchShowOnATabletSizeScreen() throws Exception {
        TestDevice.install(app, "com.example.camera", "Camera");
        HomeActivity activity = startWithApps(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(list.getLayoutManager() instanceof HomeTabletGridLayoutManager);
        assertSame(list, list.findViewHolderForAdapterPosition(0).itemView.getParent());

        activity.largeFab.performClick();
        for (int i = 0; i < 200 && activity.screenController.getAdapter().getItems().stream().noneMatch(item -> item instanceof HeaderItem); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertSame(LauncherMode.ALL, activity.screenController.getScreenState());
        assertTrue(list.getChildCount() > 1);
        // The drawer's header covers its row inside the list's edges, above its first app
        int header = 0;
        while (!(activity.screenController.getAdapter().getItems().get(header) instanceof HeaderItem)) {
            header++;
        }
        View title = list.findViewHolderForAdapterPosition(header).itemView;
        assertTrue(title.getLeft() + ".." + title.getRight(), title.getLeft() >= 0 && title.getRight() <= list.getWidth()
                && list.findViewHolderForAdapterPosition(header + 1).itemView.getTop() >= title.getBottom());

        activity.largeFab.performClick();
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("ca");
        assertEquals(List.of("Camera"), rowsOnceThereAre(1));
        assertFirstRowBelowTheToolbar(activity);
    }

    private HomeActivity startWithApps(int count) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        launcher.WidgetStateStore model = (launcher.WidgetStateStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                ClassKey.of(AppMapHolder.class), null);
        for (int i = 0; i < 500 && model.getVisibleApps().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /** After layout, the shown list's first row that isn't a spacer starts at or below the toolbar's bottom (window pixels). */
    private static void assertFirstRowBelowTheToolbar(HomeActivity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        List<LayoutItem> items = activity.screenController.getAdapter().getItems();
        int position = 0;
        while (items.get(position) instanceof FixedHeightItem) {
            position++;
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int[] row = new int[2];
        list.findViewHolderForAdapterPosition(position).itemView.getLocationInWindow(row);
        View box = activity.findViewById(R.id.toolbar_box);
        int[] toolbar = new int[2];
        box.getLocationInWindow(toolbar);
        assertTrue(row[1] + " < " + (toolbar[1] + box.getHeight()), row[1] >= toolbar[1] + box.getHeight() && box.getHeight() > 0);
    }

    /** The search screen's rows (app labels, web texts) in the home list, once there are the given count. */
    private static List<String> rowsOnceThereAre(int count) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 500 && rows.size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            rows = rows();
        }
        return rows;
    }

    /** The search screen's rows (app labels, web texts) in the home list. */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        ScreenHost host = (ScreenHost) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(ScreenHost.class), null);
        for (Object item : host.getAdapter().getItems()) {
            if (item instanceof SearchBaseItem) {
                rows.add(((SearchBaseItem) item).packageInfo.getLabel());
            } else if (item instanceof WebSuggestionItem) {
                rows.add(((WebSuggestionItem) item).result.text);
            }
        }
        return rows;
    }

}
