package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import launcher.IconLoader;
import launcher.ShowIconPackDialogCallback;
import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomIconTest {
    private static final String PACK = "com.example.pack";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /**
     * One app's icon: its "change app icon" sheet, the installed pack picked, the pack's icon picked on the icon screen
     * (CUSTOM_ICON): the CustomIcon row is stored, the app shows the pack's icon (solid red) and the search's field is
     * emptied; the sheet's "Reset icon" (opened by the icon of the app's options) drops the row and the app's own icon is
     * back, and the options don't.
     */
    @Test
    public void aPickedIconIsStoredShownAndReset() throws Exception {
        TestDevice.install(app, "com.example.beta", "Beta", null);
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> app(model, PACK) != null && app(model, "com.example.beta") != null));
        IconPackInfo beta = app(model, "com.example.beta");
        assertNotEquals(Color.RED, centre(beta));

        showIconSheet(activity, beta);
        assertTrue(waitFor(() -> click(activity.getWindow().getDecorView(), "Red Pack")));
        ScreenHost host = get(ScreenHost.class);
        assertTrue(waitFor(() -> host.getCurrentScreen() instanceof SearchBar));
        // The pack's icons are searched from the home toolbar; the home list draws the found icon, which is tapped.
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("alpha");
        assertTrue(waitFor(() -> iconRow(activity) != null));
        // Its name reads over the wallpaper in home's onWallpaperColor (Look > Text color; light by default)
        assertEquals(Color.WHITE, ((TextView) iconRow(activity).findViewById(R.id.header_text_view)).getCurrentTextColor());
        assertSame(LauncherMode.CUSTOM_ICON, host.getScreenState());
        assertTrue(iconRow(activity).performClick());

        assertTrue(waitFor(() -> {
            IconPackInfo current = app(model, "com.example.beta");
            return current != null && centre(current) == Color.RED;
        }));
        assertEquals("alpha_icon " + PACK, customIconRow());
        assertTrue(waitFor(() -> host.getScreenState() == LauncherMode.HOME));
        assertEquals("", ((TextView) activity.findViewById(R.id.toolbar_text)).getText().toString());

        tapSheetIcon(activity, "Beta");
        assertTrue(waitFor(() -> click(activity.getWindow().getDecorView(), app.getString(R.string.edit_reset_icon))));
        assertTrue(waitFor(() -> {
            IconPackInfo current = app(model, "com.example.beta");
            return current != null && centre(current) != Color.RED;
        }));
        assertEquals("", customIconRow());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertEquals(null, dialogs.currentDialog());
        assertEquals(null, dialogs.shownSheet);
    }

    /**
     * The icon search: the round button shows the page's search icon, its keyboard icon while "alpha" is typed; BACK
     * empties the field, the pack's categories are listed again under the search icon; the next BACK leaves the page for
     * home (under the pack list again), its field empty and the button home's (no icon while the Google button is off).
     */
    @Test
    public void backOnTheIconSearchEmptiesItsQueryThenLeaves() throws Exception {
        HomeActivity activity = openIconSearch();
        ScreenHost host = get(ScreenHost.class);
        assertTrue(waitFor(() -> host.getCurrentScreen() instanceof SearchBar));
        android.graphics.drawable.Drawable searchIcon = host.getCurrentScreen().getIcon();
        assertSame(searchIcon, activity.largeFab.getDrawable());
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("alpha");
        assertTrue(waitFor(() -> iconRow(activity) != null));
        assertNotEquals(searchIcon, activity.largeFab.getDrawable());
        assertSame(host.getCurrentScreen().getIcon(), activity.largeFab.getDrawable());

        activity.onBackPressed();
        assertTrue(rows(activity), waitFor(() -> "[Apps, Tools]".equals(rows(activity))));
        assertEquals("", toolbar.getText().toString());
        assertSame(searchIcon, activity.largeFab.getDrawable());
        activity.onBackPressed();
        assertTrue(waitFor(() -> host.getScreenState() == LauncherMode.HOME));
        assertEquals("", toolbar.getText().toString());
        assertEquals(null, activity.largeFab.getDrawable());
    }

    /** One Home press on the icon search shows home's root, its field empty: with "alpha" typed, and with nothing typed (no pack list comes back). */
    @Test
    public void aHomePressOnTheIconSearchShowsHomesRoot() throws Exception {
        HomeActivity activity = openIconSearch();
        ScreenHost host = get(ScreenHost.class);
        assertTrue(waitFor(() -> host.getCurrentScreen() instanceof SearchBar));
        activity.largeFab.performClick();
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("alpha");
        assertTrue(waitFor(() -> iconRow(activity) != null));
        SearchTest.pressHome(activity);
        assertSame(LauncherMode.HOME, host.getScreenState());
        assertEquals("", toolbar.getText().toString());

        showIconSheet(activity, app((WidgetStateStore) get(AppMapHolder.class), "com.example.beta"));
        assertTrue(waitFor(() -> click(activity.getWindow().getDecorView(), "Red Pack")));
        assertTrue(waitFor(() -> host.getCurrentScreen() instanceof SearchBar));
        SearchTest.pressHome(activity);
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertFalse(waitFor(() -> dialogs.shownSheet != null));
        assertSame(LauncherMode.HOME, host.getScreenState());
    }

    /** Beta's "change app icon" sheet, the installed pack picked: the pack's icon search is opening. */
    private HomeActivity openIconSearch() throws Exception {
        TestDevice.install(app, "com.example.beta", "Beta", null);
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> app(model, PACK) != null && app(model, "com.example.beta") != null));
        showIconSheet(activity, app(model, "com.example.beta"));
        assertTrue(waitFor(() -> click(activity.getWindow().getDecorView(), "Red Pack")));
        return activity;
    }

    /** A pack of two categories, nothing typed: a tap on a category lists its icons below it, a second folds it; a listed icon is picked. */
    @Test
    public void aCategoryListsItsIconsAndOneIsPicked() throws Exception {
        HomeActivity activity = openIconSearch();
        assertTrue(waitFor(() -> "[Apps, Tools]".equals(rows(activity)) && click(activity.getWindow().getDecorView(), "Tools")));
        assertTrue(rows(activity), waitFor(() -> "[Apps, Tools, alpha_icon]".equals(rows(activity))));
        assertTrue(click(activity.getWindow().getDecorView(), "Tools"));
        assertTrue(rows(activity), waitFor(() -> "[Apps, Tools]".equals(rows(activity))));
        assertTrue(click(activity.getWindow().getDecorView(), "Tools"));
        assertTrue(waitFor(() -> iconRow(activity) != null));
        assertTrue(iconRow(activity).performClick());
        assertTrue(waitFor(() -> get(ScreenHost.class).getScreenState() == LauncherMode.HOME));
        assertEquals("alpha_icon " + PACK, customIconRow());
    }

    /**
     * The icon assistant on (Pro), the pack chosen: for an app of another maker the pack's appfilter doesn't map, labelled
     * "Alpha", the change-icon sheet's suggestions (AssistantIconSync.applySuggestion, as WidgetStackLoader.fetchPages
     * asks them) hold the pack's icon its label names.
     */
    @Test
    public void theAssistantSuggestsThePacksIconTheAppsLabelNames() throws Exception {
        TestDevice.install(app, "com.other.alpha", "Alpha", null);
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dralalio.launcher.key.ICON_PACK_PACKAGE", PACK)
                .putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> app(model, "com.other.alpha") != null));
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(java.util.UUID.randomUUID(), null, "user", new Entitlement(true, true, false), null, 0));
        Object pack = await(done -> get(IconPackManager.class).resolveIconPack(done));
        java.util.List<PendingIcon> icons = (java.util.List<PendingIcon>) await(done -> get(AssistantIconSync.class).applySuggestion(app(model, "com.other.alpha"), (ResolvedIconPack) pack, done));
        assertEquals("[alpha_icon]", icons.stream().map(icon -> icon.drawableName).collect(java.util.stream.Collectors.toList()).toString());
    }

    /**
     * The icon assistant and its auto-apply on (Pro, the pack chosen): the auto-apply (as the start's sync and the pack's
     * apply run it) leaves the database free, so another thread's write (as a launch's usage row) goes on.
     */
    @Test
    public void theAssistantsAutoApplyLeavesTheDatabaseFree() throws Exception {
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dralalio.launcher.key.ICON_PACK_PACKAGE", PACK)
                .putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true).putBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(java.util.UUID.randomUUID(), null, "user", new Entitlement(true, true, false), null, 0));
        await(done -> get(AssistantIconSync.class).autoApplyIfEnabled(done));
        Executors.newSingleThreadExecutor().submit(() -> get(Database.class).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM CustomIcon"))
                .get(10, TimeUnit.SECONDS);
    }

    /** BACK on "1 icon applied" ("/toggleiaautoreplace" turning the assistant's auto-apply on, the pack's folder icon applied) leaves no dialog: the progress went with the apply. */
    @Test
    public void backOnTheAssistantsResultLeavesNoProgressDialog() throws Exception {
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dralalio.launcher.key.ICON_PACK_PACKAGE", PACK)
                .putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(java.util.UUID.randomUUID(), null, "user", new Entitlement(true, true, false), null, 0));
        TextView toolbar = home.findViewById(R.id.toolbar_text);
        toolbar.setText("/toggleiaautoreplace");
        toolbar.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        String applied = app.getResources().getQuantityString(R.plurals.icon_assistant_icons_applied_title, 1, 1);
        for (int i = 0; i < 300 && !(dialogs.currentState() instanceof DialogHost && applied.equals(String.valueOf(((DialogHost) dialogs.currentState()).builder.title))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(applied, String.valueOf(((DialogHost) dialogs.currentState()).builder.title));
        home.onBackPressed();
        assertTrue(waitFor(() -> dialogs.currentState() == null));
    }

    /** Runs a suspending call to its end (its work hops to the main looper and IO) and gives its value. */
    private static Object await(java.util.function.Function<Continuation<Object>, Object> call) throws Exception {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        Object value = call.apply(new Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object resumed) {
                result.set(resumed);
            }
        });
        if (value != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result.set(value);
        }
        assertTrue(waitFor(() -> result.get() != null));
        ResultHelper.throwOnFailure(result.get());
        return result.get();
    }

    /** The home list's category titles and icon names, in order. */
    private static String rows(HomeActivity activity) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (LayoutItem item : activity.screenController.itemStore.getItems()) {
            if (item instanceof SuggestionEntry || item instanceof SearchItem) {
                rows.add(item instanceof SearchItem ? ((SearchItem) item).getEntry().getSource() : ((SuggestionEntry) item).getTitle());
            }
        }
        return rows.toString();
    }

    /** The "change app icon" sheet's rows show their icons: an installed pack's app icon, "Get more icon packs"'s own. */
    @Test
    public void theIconSheetsRowsShowTheirIcons() throws Exception {
        TestDevice.install(app, "com.example.beta", "Beta", null);
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> app(model, PACK) != null && app(model, "com.example.beta") != null));
        showIconSheet(activity, app(model, "com.example.beta"));
        for (String row : new String[] {"Red Pack", app.getString(R.string.dialog_title_get_more_icon_packs)}) {
            assertTrue(row, waitFor(() -> {
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
                android.widget.ImageView icon = found.isEmpty() ? null : ((View) found.get(0).getParent()).findViewById(R.id.icon_image_view);
                return icon != null && icon.isShown() && icon.getDrawable() != null;
            }));
        }
    }

    /**
     * The options sheet's icon tap (ReviewRequestCoroutine): the backend offers a pack that isn't installed and its
     * dialog names it; its "Installed packs" shows the pack list, and the offer doesn't come back once the list goes;
     * without an offer (the backend gone) the pack list shows.
     */
    @Test
    public void theBackendsIconPackOfferIsShown() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            TestDevice.install(app, "com.example.beta", "Beta", null);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestDevice.beginBehindLifetimeCheck();
            WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
            assertTrue(waitFor(() -> app(model, "com.example.beta") != null));
            tapSheetIcon(activity, "Beta");
            DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
            assertTrue(waitFor(() -> dialogs.currentDialog() instanceof ShowIconPackDialogCallback
                    && ((DialogHost) dialogs.currentDialog()).builder != null));
            assertEquals(app.getString(R.string.icon_pack_offer_message, "Flat Icons"),
                    String.valueOf(((DialogHost) dialogs.currentDialog()).builder.footerText));

            assertTrue(click(activity.getWindow().getDecorView(), app.getString(R.string.icon_pack_offer_installed)));
            assertTrue(waitFor(() -> dialogs.currentDialog() instanceof ChoiceSheetState));
            activity.onBackPressed();
            assertEquals(null, dialogs.currentDialog());

            backend.stop();
            tapSheetIcon(activity, "Beta");
            assertTrue(waitFor(() -> dialogs.currentDialog() instanceof ChoiceSheetState));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /** With every pack the backend offers installed it offers none: the icon tap shows the pack list. */
    @Test
    public void noOfferWhenEveryOfferedPackIsInstalled() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            File apk = TestDevice.buildIconPack(folder.getRoot());
            TestDevice.install(app, "com.example.iconpack.flat", "Flat Icons", apk);
            TestDevice.install(app, "com.example.iconpack.ink", "Ink Icons", apk);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestDevice.beginBehindLifetimeCheck();
            tapSheetIcon(activity, "Ink Icons");
            DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
            assertTrue(waitFor(() -> dialogs.currentDialog() instanceof ChoiceSheetState));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /** Long-presses the app's drawer row (opening the drawer first) and taps the icon of the options sheet it shows. */
    private static void tapSheetIcon(HomeActivity activity, String label) throws Exception {
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        if (drawerRow(activity, label) < 0) {
            activity.largeFab.performClick();
        }
        assertTrue(waitFor(() -> drawerRow(activity, label) >= 0));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(drawerRow(activity, label));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(list.findViewHolderForAdapterPosition(drawerRow(activity, label)).itemView.performLongClick());
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet && ((AppOptionsSheet) dialogs.shownSheet).iconView.isShown()));
        assertTrue(((AppOptionsSheet) dialogs.shownSheet).iconView.performClick());
    }

    /** The position of the drawer's row of the app with this label; -1 while there is none. */
    private static int drawerRow(HomeActivity activity, String label) {
        java.util.List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof ListItem && label.equals(((ListItem) items.get(position)).packageInfo.getLabel())) {
                return position;
            }
        }
        return -1;
    }

    /** The app's "change app icon" sheet (IconLoader.showIconList, in the loader's scope, as the options' icon tap opens it without an offer). */
    private static void showIconSheet(HomeActivity activity, IconPackInfo item) {
        IconLoader loader = get(IconLoader.class);
        CoroutineUtils.launch(loader.coroutineScope, null,
                (scope, completion) -> loader.showIconList(item, activity.screenController, (Continuation) completion), 3);
    }

    /** The drawn row of the first icon the home list shows (its drawable and name), laid out; null until there is one. */
    private static View iconRow(HomeActivity activity) {
        java.util.List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position) instanceof SearchItem) {
                androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                View row = list.findViewHolderForAdapterPosition(position).itemView;
                android.widget.ImageView icon = row.findViewById(R.id.icon_image_view);
                TextView name = row.findViewById(R.id.header_text_view);
                return icon.getDrawable() != null && "alpha_icon".contentEquals(name.getText()) ? row : null;
            }
        }
        return null;
    }

    /** The stored CustomIcon rows ("drawable pack"), read off the main thread. */
    private static String customIconRow() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            StringBuilder rows = new StringBuilder();
            try (Cursor cursor = get(Database.class).getOpenHelper().getReadableDatabase()
                    .query("SELECT icon_resource_name, source_ippn FROM CustomIcon")) {
                while (cursor.moveToNext()) {
                    rows.append(cursor.getString(0)).append(' ').append(cursor.getString(1));
                }
            }
            return rows.toString();
        }).get();
    }

    private static <T> T get(Class<T> type) {
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    private static IconPackInfo app(WidgetStateStore model, String packageName) {
        IconPackInfo[] slots = model.slots;
        if (slots != null) {
            for (IconPackInfo item : slots) {
                if (item != null && item.getUser().packageName.equals(packageName)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The colour at the middle of the app's stored icon (read off the main thread, as the database wants). */
    private int centre(IconPackInfo item) {
        try {
            Bitmap icon = ((BitmapHolderDrawable) Executors.newSingleThreadExecutor().submit(() -> item.createIcon(app)).get()).bitmap;
            return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the shown view with this text (or the row that holds it); false while there is none. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            // The row holding the text takes the tap.
            View row = view;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (the start, the dialogs and the icon work run in the background). */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
