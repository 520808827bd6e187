package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The long-press popup, tried as a new user would: in the started home activity, a long press on an app's drawer row
 * shows its options sheet, and each option does its work (favourite, rename, hide, app info, uninstall).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupOptionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    /**
     * Long-press Maps, add it to the favourites: the favourites' editor shows Maps ticked, and BACK home shows Maps, and
     * still does after the activity is recreated; a long press on it there opens its popup, which now offers to edit the
     * favourites instead.
     */
    @Test
    public void aFavouriteAddedFromThePopupShowsOnHome() throws Exception {
        HomeActivity activity = start();
        AppOptionsSheet sheet = longPress(activity, "Maps");
        assertEquals("Maps", sheet.labelView.getText().toString());
        addFavourite(activity, sheet);
        controller.recreate();
        HomeActivity recreated = controller.get();
        assertTrue(waitFor(() -> homeLabels(recreated).contains("Maps")));
        assertTrue(homeRow(recreated, "Maps").performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        assertNotNull(option((AppOptionsSheet) dialogs.shownSheet, app.getString(R.string.app_options_edit_favorites)));
    }

    /** Maps, Mail and Notes on home, the app started anew twice: the drawer opened and left by BACK, home lists them again, labels centred on their icons. */
    @Test
    public void theDrawerLeftAfterNewStartsGivesHomeBackItsFavourites() throws Exception {
        HomeActivity activity = start();
        for (String label : List.of("Maps", "Mail", "Notes")) {
            addFavourite(activity, longPress(activity, label));
        }
        // the favourites are stored off the main thread: all three before the app ends
        assertTrue(waitFor(() -> storedFavourites().equals(List.of("Maps", "Mail", "Notes"))));
        for (int i = 0; i < 2; i++) {
            controller.pause().stop().destroy();
            closeRegistry();
            HomeActivity again = start();
            assertTrue(waitFor(() -> homeLabels(again).equals(List.of("Maps", "Mail", "Notes"))));
        }
        assertTrue(opensDrawerWith(controller.get(), "Maps"));
        controller.get().onBackPressed();
        assertTrue(waitFor(() -> homeLabels(controller.get()).equals(List.of("Maps", "Mail", "Notes"))));
        // Its labels lie centred on their icons
        View maps = homeRow(controller.get(), "Maps"), icon = maps.findViewById(R.id.icon_image_view), label = maps.findViewById(R.id.header_text_view);
        assertEquals(icon.getTop() + icon.getHeight() / 2, label.getTop() + label.getHeight() / 2, 1);
    }

    /** Maps on home: its popup's "Edit favorites" closes the sheet and shows the favourites' editor, Maps ticked (its row shows its icon and name); unticked and confirmed, home shows it no more. */
    @Test
    public void editFavoritesFromAHomeFavouriteOpensTheFavouritesEditor() throws Exception {
        HomeActivity activity = start();
        addFavourite(activity, longPress(activity, "Maps"));
        assertTrue(homeRow(activity, "Maps").performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        click(option((AppOptionsSheet) dialogs.shownSheet, app.getString(R.string.app_options_edit_favorites)));
        assertTrue(waitFor(() -> editorRow(activity, "Maps") != null));
        assertEquals(null, dialogs.currentDialog());
        assertTrue(((DragHandleTutorialItem) activity.screenController.itemStore.getItems().get(editorRow(activity, "Maps"))).checked);
        assertEquals("Maps", ((TextView) laidOut(activity, editorRow(activity, "Maps")).findViewById(R.id.header_text_view)).getText().toString());
        assertTrue(waitFor(() -> hasIcon(laidOut(activity, editorRow(activity, "Maps")))));
        click(laidOut(activity, editorRow(activity, "Maps")));
        activity.largeFab.performClick();
        assertTrue(waitFor(() -> activity.screenController.getCurrentScreen() instanceof HomeScreen && homeLabels(activity).isEmpty()));
    }

    /**
     * Maps, Mail and Notes on home; in Edit favorites the ticked rows show their handle, a tap on Maps' handle shows its
     * tip, and Maps long-pressed and dragged below Mail moves there; Mail dragged past two rows in one step swaps with
     * Notes, drawn so: confirmed, home lists Notes, Maps, Mail, also after the app starts anew.
     */
    @Test
    public void aFavouriteDraggedInTheEditorKeepsItsNewPlaceOnHome() throws Exception {
        HomeActivity activity = start();
        for (String label : List.of("Maps", "Mail", "Notes")) {
            addFavourite(activity, longPress(activity, label));
        }
        assertTrue(homeRow(activity, "Maps").performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        click(option((AppOptionsSheet) dialogs.shownSheet, app.getString(R.string.app_options_edit_favorites)));
        assertTrue(waitFor(() -> editorRow(activity, "Maps") != null));
        View handle = laidOut(activity, editorRow(activity, "Maps")).findViewById(R.id.button_touch_bounds);
        assertTrue(handle.isShown());
        click(handle);
        assertEquals(app.getString(R.string.tutorial_drag_handle), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Moves of a quarter row each: the first one the list's drag takes over, the later ones move the row.
        drag(activity, "Maps", .25f, .5f, .75f, 1f, 1.25f, 1.5f);
        assertEquals(editorRow(activity, "Mail") + 1, (int) editorRow(activity, "Maps"));
        // A quick drag of Mail past two rows in one step swaps it with Notes, and the rows drawn show it.
        drag(activity, "Mail", .25f, 2.25f);
        for (String label : List.of("Notes", "Maps", "Mail")) {
            assertEquals(label, ((TextView) laidOut(activity, editorRow(activity, label)).findViewById(R.id.header_text_view)).getText().toString());
        }
        activity.largeFab.performClick();
        assertTrue(waitFor(() -> homeLabels(activity).equals(List.of("Notes", "Maps", "Mail"))
                && storedFavourites().equals(List.of("Notes", "Maps", "Mail"))));
        controller.pause().stop().destroy();
        closeRegistry();
        HomeActivity restarted = start();
        assertTrue(waitFor(() -> homeLabels(restarted).equals(List.of("Notes", "Maps", "Mail"))));
    }

    /** A drag through the handle of the editor's row: pressed a second, moved by the steps (in rows) and let go. */
    private static void drag(HomeActivity activity, String label, float... steps) {
        View row = laidOut(activity, editorRow(activity, label));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        for (int i = 0; i < steps.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1020 + 20 * i, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * steps[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, y + row.getHeight() * steps[steps.length - 1], 0));
    }

    /** "Add to favorites" on Maps, then on Mail: the favourites feed holds both, and so does home rebuilt from it (a new icon shape). */
    @Test
    public void twoFavouritesAddedFromThePopupBothStayOnHome() throws Exception {
        HomeActivity activity = start();
        addFavourite(activity, longPress(activity, "Maps"));
        addFavourite(activity, longPress(activity, "Mail"));
        assertEquals(2, ((FeedStore) get(FeedStore.class)).starred.items.size());
        List<LayoutItem> shown = activity.screenController.itemStore.getItems();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("dralalio.launcher.key.ICON_SHAPE", 2).commit();
        assertTrue(waitFor(() -> activity.screenController.itemStore.getItems() != shown));
        assertEquals(List.of("Maps", "Mail"), homeLabels(activity));
    }

    /** Maps, Mail and Notes added to the favourites in that order: home lists them so, and still does once Mail is renamed from home. */
    @Test
    public void homeListsTheFavouritesInTheirOrder() throws Exception {
        HomeActivity activity = start();
        addFavourite(activity, longPress(activity, "Maps"));
        addFavourite(activity, longPress(activity, "Mail"));
        addFavourite(activity, longPress(activity, "Notes"));
        assertEquals(List.of("Maps", "Mail", "Notes"), homeLabels(activity));
        assertTrue(homeRow(activity, "Mail").performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        click(((AppOptionsSheet) dialogs.shownSheet).labelView);
        enter(activity, "Karten");
        assertTrue(waitFor(() -> homeLabels(activity).contains("Karten")));
        assertEquals(List.of("Maps", "Karten", "Notes"), homeLabels(activity));
    }

    /** Maps added to the favourites (its stored feed row): "/removepopupwidgets" deletes the stored feeds, off the main thread. */
    @Test
    public void removePopupWidgetsDeletesTheStoredFeeds() throws Exception {
        HomeActivity activity = start();
        addFavourite(activity, longPress(activity, "Maps"));
        assertTrue(waitFor(() -> feedRows() > 0));
        TestDevice.beginBehindLifetimeCheck();
        assertTrue(new SecretCommandHandler(activity).handleCommand("removepopupwidgets", false));
        assertTrue(waitFor(() -> feedRows() == 0));
    }

    /** The labels of the apps the Feed rows name, in their stored order (written off the main thread). */
    private static List<String> storedFavourites() {
        List<String> labels = new ArrayList<>();
        try (android.database.Cursor rows = get(dralalio.launcher.savesystem.Database.class).getOpenHelper().getReadableDatabase()
                .query("SELECT App.label FROM Feed JOIN App ON App.id = Feed.item_id ORDER BY Feed.item_index")) {
            while (rows.moveToNext()) {
                labels.add(rows.getString(0));
            }
        }
        return labels;
    }

    private static int feedRows() {
        try (android.database.Cursor rows = get(dralalio.launcher.savesystem.Database.class).getOpenHelper().getReadableDatabase().query("SELECT * FROM Feed")) {
            return rows.getCount();
        }
    }

    /** Long-press Maps, tap its label and enter "Karten": the drawer shows Karten; an empty label gives Maps back. */
    @Test
    public void aRenameFromThePopupShowsInTheDrawer() throws Exception {
        HomeActivity activity = start();
        click(longPress(activity, "Maps").labelView);
        enter(activity, "Karten");
        assertTrue(waitFor(() -> drawerLabels(activity).contains("Karten")));
        controller.recreate();
        assertTrue(opensDrawerWith(controller.get(), "Karten"));
        click(longPress(controller.get(), "Karten").labelView);
        enter(controller.get(), "");
        assertTrue(waitFor(() -> drawerLabels(controller.get()).contains("Maps")));
    }

    /** Maps on home, renamed "Quokka Cam" from its popup there (its options don't come back with the old name), keeps its icon on home and in the drawer, and once an empty name gives Maps back. */
    @Test
    public void aRenamedAppKeepsItsIcon() throws Exception {
        HomeActivity activity = start();
        addFavourite(activity, longPress(activity, "Maps"));
        assertTrue(homeRow(activity, "Maps").performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        click(((AppOptionsSheet) dialogs.shownSheet).labelView);
        enter(activity, "Quokka Cam");
        assertTrue(waitFor(() -> homeLabels(activity).contains("Quokka Cam") && hasIcon(homeRow(activity, "Quokka Cam"))));
        assertEquals(null, dialogs.currentDialog());
        assertTrue(opensDrawerWith(activity, "Quokka Cam") && waitFor(() -> hasIcon(row(activity, "Quokka Cam"))));
        click(longPress(activity, "Quokka Cam").labelView);
        enter(activity, "");
        assertTrue(waitFor(() -> drawerLabels(activity).contains("Maps") && hasIcon(row(activity, "Maps"))));
    }

    private static boolean hasIcon(View row) {
        return ((android.widget.ImageView) row.findViewById(R.id.icon_image_view)).getDrawable() != null;
    }

    /** In the rename dialog, the field's reset icon shows once the name is changed and gives the old name back. */
    @Test
    public void theRenameDialogsResetIconGivesTheOldNameBack() throws Exception {
        HomeActivity activity = start();
        click(longPress(activity, "Maps").labelView);
        EditText[] input = new EditText[1];
        assertTrue(waitFor(() -> (input[0] = editText(activity.getWindow().getDecorView())) != null));
        com.google.android.material.textfield.TextInputLayout layout = ((View) input[0].getParent().getParent()).findViewById(R.id.edit_text_input_layout);
        input[0].setText("Karten");
        assertTrue(waitFor(layout::isEndIconVisible));
        assertEquals(app.getString(R.string.button_reset), layout.getEndIconContentDescription().toString());
        click(layout.findViewById(com.google.android.material.R.id.text_input_end_icon));
        assertEquals("Maps", input[0].getText().toString());
    }

    /**
     * Long-press Mail, open the advanced options, hide it: cancelling the confirm dialog keeps it listed; confirming
     * takes it off the drawer, also after the activity is recreated.
     */
    @Test
    public void anAppHiddenFromThePopupLeavesTheDrawer() throws Exception {
        HomeActivity activity = start();
        AppOptionsSheet cancelled = longPress(activity, "Mail");
        click(option(cancelled, app.getString(R.string.pref_advanced)));
        click(option(cancelled, app.getString(R.string.app_options_app_list_blacklist_add)));
        click(button(activity, app.getString(R.string.button_cancel)));
        assertFalse(((FeedStore) get(FeedStore.class)).settingsFeed.hasItems());
        assertTrue(drawerLabels(activity).contains("Mail"));
        AppOptionsSheet sheet = longPress(activity, "Mail");
        click(option(sheet, app.getString(R.string.pref_advanced)));
        click(option(sheet, app.getString(R.string.app_options_app_list_blacklist_add)));
        click(button(activity, app.getString(R.string.app_options_app_list_blacklist_add)));
        assertTrue(waitFor(() -> !drawerLabels(activity).contains("Mail")));
        assertTrue(drawerLabels(activity).contains("Maps"));
        controller.recreate();
        assertTrue(opensDrawerWith(controller.get(), "Maps"));
        assertFalse(drawerLabels(controller.get()).contains("Mail"));
    }

    /**
     * Hidden Mail is still found by search, captioned as hidden; a long press on its result opens its options, whose
     * "Unhide" (its summary says the app shows in the app list again) puts it back in the drawer, also after the activity
     * is recreated.
     */
    @Test
    public void aHiddenAppFoundBySearchIsUnhiddenFromItsPopup() throws Exception {
        HomeActivity activity = start();
        AppOptionsSheet sheet = longPress(activity, "Mail");
        click(option(sheet, app.getString(R.string.pref_advanced)));
        click(option(sheet, app.getString(R.string.app_options_app_list_blacklist_add)));
        click(button(activity, app.getString(R.string.app_options_app_list_blacklist_add)));
        assertTrue(waitFor(() -> !drawerLabels(activity).contains("Mail")));
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("Mail");
        assertTrue(waitFor(() -> searchRow(activity, "Mail") != null));
        SearchSuggestionItem result = (SearchSuggestionItem) activity.screenController.itemStore.getItems().get(searchRow(activity, "Mail"));
        assertEquals(app.getString(R.string.search_hidden), result.label.toString());
        assertTrue(laidOut(activity, searchRow(activity, "Mail")).performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet
                && ((AppOptionsSheet) dialogs.shownSheet).appInfo.getLabel().equals("Mail")));
        View unhide = option((AppOptionsSheet) dialogs.shownSheet, app.getString(R.string.app_options_blacklist_remove));
        assertEquals(app.getString(R.string.app_options_blacklist_remove_summary), ((TextView) unhide.findViewById(R.id.subtitle)).getText().toString());
        click(unhide);
        ((TextView) activity.findViewById(R.id.toolbar_text)).setText("");
        assertTrue(opensDrawerWith(activity, "Mail"));
        controller.recreate();
        assertTrue(opensDrawerWith(controller.get(), "Mail"));
    }

    /** Mail hidden: "/hidden" and the search key list it, and it stays listed until BACK gives home back. */
    @Test
    public void theHiddenCommandListsTheHiddenAppsUntilBack() throws Exception {
        HomeActivity activity = start();
        TestDevice.beginBehindLifetimeCheck();
        AppOptionsSheet sheet = longPress(activity, "Mail");
        click(option(sheet, app.getString(R.string.pref_advanced)));
        click(option(sheet, app.getString(R.string.app_options_app_list_blacklist_add)));
        click(button(activity, app.getString(R.string.app_options_app_list_blacklist_add)));
        TextView toolbar = activity.findViewById(R.id.toolbar_text);
        toolbar.setText("/hidden");
        toolbar.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> drawerLabels(activity).equals(List.of("Mail"))));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of("Mail"), drawerLabels(activity));
        activity.onBackPressed();
        assertTrue(waitFor(() -> activity.screenController.getCurrentScreen() instanceof HomeScreen && drawerLabels(activity).isEmpty()));
    }

    /** Long-press Mail, "Add to category", "Hidden apps": Mail leaves the drawer, and the sheet closes back to Mail's options. */
    @Test
    public void hiddenAppsFromAddToCategoryHidesTheApp() throws Exception {
        HomeActivity activity = start();
        click(option(longPress(activity, "Mail"), app.getString(R.string.app_options_add_to_category)));
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof ChoiceSheet));
        click(sheetRow((ChoiceSheet) dialogs.shownSheet, app.getString(R.string.category_blacklist)));
        assertTrue(dialogs.shownSheet instanceof AppOptionsSheet);
        assertTrue(waitFor(() -> !drawerLabels(activity).contains("Mail")));
    }

    /**
     * Long-press Mail, "Add to category", "Create folder": the "folder created" dialog shows, and the drawer lists the
     * folder with its icon; Notes' "Add to category" offers it, holding Mail, and puts Notes in it. After the app starts
     * anew, a tap on the folder opens it to Mail and Notes, and a tap on Notes there starts it.
     */
    @Test
    public void aFolderCreatedFromAddToCategoryHoldsItsAppsAndOpensToThem() throws Exception {
        HomeActivity activity = start();
        DialogManagerImpl dialogs = createFolderFromMail(activity);
        if (!(activity.screenController.getCurrentScreen() instanceof AppDrawerSection)) {
            activity.largeFab.performClick();
        }
        assertTrue(waitFor(() -> folderRow(activity) != null && hasIcon(laidOut(activity, folderRow(activity)))));
        click(option(longPress(activity, "Notes"), app.getString(R.string.app_options_add_to_category)));
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof ChoiceSheet));
        View folder = sheetRow((ChoiceSheet) dialogs.shownSheet, "Mail");
        assertEquals("Mail", ((TextView) folder.findViewById(R.id.subtitle)).getText().toString());
        click(folder);
        assertTrue(waitFor(() -> {
            try (android.database.Cursor rows = get(dralalio.launcher.savesystem.Database.class).getOpenHelper().getReadableDatabase().query("SELECT * FROM Feed WHERE type = 1")) {
                return rows.getCount() == 2;
            }
        }));
        controller.pause().stop().destroy();
        closeRegistry();
        HomeActivity restarted = start();
        restarted.largeFab.performClick();
        assertTrue(waitFor(() -> folderRow(restarted) != null));
        click(laidOut(restarted, folderRow(restarted)));
        DialogManagerImpl restartedDialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> restartedDialogs.getShownPopup() != null));
        List<String> shown = new ArrayList<>();
        for (Object row : ((PagingPresenter) restartedDialogs.getShownPopup().presenter).getAdapter().getItems()) {
            shown.add(((UnboundItem) row).getTarget().getLabel());
        }
        assertEquals(List.of("Mail", "Notes"), shown);
        RecyclerView list = restartedDialogs.getShownPopup().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** A folder made from Mail, renamed "Équipe Café" from its popup, keeps that name after a new start; an empty name gives Mail back, also kept. */
    @Test
    public void aRenamedFolderKeepsItsNameAfterANewStart() throws Exception {
        HomeActivity activity = start();
        createFolderFromMail(activity);
        for (String name : new String[] {"Équipe Café", "Mail"}) {
            HomeActivity home = controller.get();
            if (!(home.screenController.getCurrentScreen() instanceof AppDrawerSection)) {
                home.largeFab.performClick();
            }
            assertTrue(waitFor(() -> folderRow(home) != null) && laidOut(home, folderRow(home)).performLongClick());
            assertTrue(waitFor(() -> ((DialogManagerImpl) get(DialogManager.class)).shownSheet instanceof AppOptionsSheet));
            click(((AppOptionsSheet) ((DialogManagerImpl) get(DialogManager.class)).shownSheet).labelView);
            enter(home, name.equals("Mail") ? "" : name);
            assertTrue(waitFor(() -> name.equals(folderLabel(home))));
            controller.pause().stop().destroy();
            closeRegistry();
            HomeActivity restarted = start();
            restarted.largeFab.performClick();
            assertTrue(waitFor(() -> name.equals(folderLabel(restarted))));
        }
    }

    /** Long-press Mail, "Add to category", "Create folder", and the "folder created" dialog's button; the dialog manager. */
    private DialogManagerImpl createFolderFromMail(HomeActivity activity) throws Exception {
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        click(option(longPress(activity, "Mail"), app.getString(R.string.app_options_add_to_category)));
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof ChoiceSheet));
        click(sheetRow((ChoiceSheet) dialogs.shownSheet, app.getString(R.string.pop_up_folder_create)));
        click(button(activity, app.getString(R.string.button_great)));
        return dialogs;
    }

    /** The label of the drawer's folder row, null while there is none. */
    private static String folderLabel(HomeActivity activity) {
        Integer row = folderRow(activity);
        return row == null ? null : ((ListItem) activity.screenController.itemStore.getItems().get(row)).packageInfo.getLabel();
    }

    /** The position of the drawer's folder row (a folder is the only stored shortcut here), null while there is none. */
    private static Integer folderRow(HomeActivity activity) {
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ListItem && ((ListItem) items.get(i)).packageInfo instanceof DialogHandle) {
                return i;
            }
        }
        return null;
    }

    /** App info and uninstall start the system's intents for the long-pressed app's package. */
    @Test
    public void appInfoAndUninstallStartTheSystemsIntents() throws Exception {
        HomeActivity activity = start();
        click(option(longPress(activity, "Notes"), app.getString(R.string.app_options_info)));
        Intent info = nextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.notes", info.getDataString());
        click(option(longPress(activity, "Notes"), app.getString(R.string.app_options_uninstall)));
        Intent uninstall = nextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
    }

    /**
     * Maps' pop-up holds Notes. Long-press Maps, Advanced, Edit pop-up: the editor lists Notes ticked above its footer
     * row (add a widget); unticking Notes, ticking Mail and confirming leaves Mail alone in Maps' pop-up, which Maps
     * held then shows.
     */
    @Test
    public void anAppUntickedInThePopUpEditorLeavesThePopUpAndATickedOneJoins() throws Exception {
        HomeActivity activity = start();
        FeedStore feeds = get(FeedStore.class);
        IconPackInfo maps = installed("Maps");
        feeds.findSection(maps, false).saveItems(java.util.Collections.singletonList(installed("Notes")), true);
        AppOptionsSheet sheet = longPress(activity, "Maps");
        click(option(sheet, app.getString(R.string.pref_advanced)));
        click(option(sheet, app.getString(R.string.pop_up_edit)));
        assertTrue(waitFor(() -> editorRow(activity, "Notes") != null));
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        assertTrue(((DragHandleTutorialItem) items.get(editorRow(activity, "Notes"))).checked);
        TextView footer = laidOut(activity, items.size() - 2).findViewById(R.id.header_text_view);
        assertEquals(app.getString(R.string.widget_add), footer.getText().toString());
        click(laidOut(activity, editorRow(activity, "Notes")));
        click(laidOut(activity, editorRow(activity, "Mail")));
        assertTrue(waitFor(() -> boxes(activity, "Mail").contains(true)));
        activity.largeFab.performClick();
        assertTrue(waitFor(() -> feeds.findSection(maps, false).getItems().size() == 1
                && "Mail".equals(feeds.findSection(maps, false).getItems().get(0).getLabel())));
        longPress(activity, "Maps");
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.getShownPopup() != null));
        List<String> shown = new ArrayList<>();
        for (Object row : ((PagingPresenter) dialogs.getShownPopup().presenter).getAdapter().getItems()) {
            shown.add(((UnboundItem) row).getTarget().getLabel());
        }
        assertEquals(List.of("Mail"), shown);
    }

    /**
     * Maps publishes "Νέα διαδρομή" and, in its manifest, "Σπίτι": its pop-up lists them, and one tapped there starts. Its
     * "Edit pop-up" shows the "Maps shortcuts" row ticked; unticked and confirmed, the pop-up lists none, and the row opens
     * unticked.
     */
    @Test
    public void anAppsShortcutsLeaveItsPopUpOnceTheEditorsShortcutsRowIsUnticked() throws Exception {
        DeviceLauncherApps.started.clear();
        TestDevice.shortcut(app, "com.example.maps", "route", "Νέα διαδρομή", android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        TestDevice.shortcut(app, "com.example.maps", "home", "Σπίτι", android.content.pm.ShortcutInfo.FLAG_MANIFEST);
        HomeActivity activity = start();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> model.getShortcutsCopy().size() == 2));
        longPress(activity, "Maps");
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertEquals(List.of("Νέα διαδρομή", "Σπίτι"), popUp(dialogs));
        RecyclerView list = dialogs.getShownPopup().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(List.of("com.example.maps/route"), DeviceLauncherApps.started);
        String shortcuts = app.getString(R.string.specific_app_shortcuts, "Maps");
        for (boolean ticked : new boolean[] {true, false}) {
            AppOptionsSheet sheet = longPress(activity, "Maps");
            click(option(sheet, app.getString(R.string.pref_advanced)));
            click(option(sheet, app.getString(R.string.pop_up_edit)));
            assertTrue(waitFor(() -> editorRow(activity, shortcuts) != null));
            assertEquals(ticked, ((DragHandleTutorialItem) activity.screenController.itemStore.getItems().get(editorRow(activity, shortcuts))).checked);
            if (ticked) {
                click(laidOut(activity, editorRow(activity, shortcuts)));
                activity.largeFab.performClick();
                assertTrue(waitFor(() -> (installed("Maps").itemFlags & 0x1000) != 0));
                longPress(activity, "Maps");
                assertEquals(List.of(), popUp(dialogs));
            }
        }
    }

    /** The labels of the rows the shown pop-up lists, once it shows. */
    private static List<String> popUp(DialogManagerImpl dialogs) throws Exception {
        assertTrue(waitFor(() -> dialogs.getShownPopup() != null));
        List<String> shown = new ArrayList<>();
        for (Object row : ((PagingPresenter) dialogs.getShownPopup().presenter).getAdapter().getItems()) {
            shown.add(((UnboundItem) row).getTarget().getLabel());
        }
        return shown;
    }

    /** A work profile's app is not offered in Maps' "Edit pop-up" (where a restricted app is never selected); Notes is. */
    @Test
    public void thePopUpEditorOffersNoWorkApp() throws Exception {
        android.os.UserHandle work = android.os.UserHandle.of(10);
        shadowOf(app.getSystemService(android.os.UserManager.class)).addUserProfile(work);
        TestDevice.install(app, TestDevice.activity("com.example.work", "Work Mail"), work);
        HomeActivity activity = start();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> java.util.Arrays.stream(model.slots).anyMatch(item -> item != null && "Work Mail".equals(item.getLabel()))));
        AppOptionsSheet sheet = longPress(activity, "Maps");
        click(option(sheet, app.getString(R.string.pref_advanced)));
        click(option(sheet, app.getString(R.string.pop_up_edit)));
        assertTrue(waitFor(() -> editorRow(activity, "Notes") != null));
        assertNull(editorRow(activity, "Work Mail"));
    }

    /** In the favourites editor both rows of Maps (the selection's, all apps') show a box that follows each tap: unticked, then ticked again. */
    @Test
    public void theEditorsBoxesFollowEachTap() throws Exception {
        HomeActivity activity = start();
        click(option(longPress(activity, "Maps"), app.getString(R.string.app_options_favorite)));
        assertTrue(waitFor(() -> boxes(activity, "Maps").equals(List.of(true, true))));
        click(laidOut(activity, editorRow(activity, "Maps")));
        assertTrue(waitFor(() -> boxes(activity, "Maps").equals(List.of(false, false))));
        click(laidOut(activity, editorRow(activity, "Maps")));
        assertTrue(waitFor(() -> boxes(activity, "Maps").equals(List.of(true, true))));
    }

    /** The boxes of the editor's rows of the app with this label, as laid out. */
    private static List<Boolean> boxes(HomeActivity activity, String label) {
        List<Boolean> boxes = new ArrayList<>();
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DragHandleTutorialItem && label.equals(((DragHandleTutorialItem) items.get(i)).iconUri.getLabel())) {
                boxes.add(((android.widget.CompoundButton) laidOut(activity, i).findViewById(R.id.checkbox)).isChecked());
            }
        }
        return boxes;
    }

    /**
     * Radio, an audio app, shows the media switch (off) in its popup; a tap without Pro opens the purchase screen and
     * leaves it off; with Pro a tap puts Radio in the media feed and turns the switch on.
     */
    @Test
    public void theMediaSwitchNeedsProThenPutsTheAppInTheMediaFeed() throws Exception {
        android.content.pm.ActivityInfo radio = TestDevice.activity("com.example.radio", "Radio");
        radio.applicationInfo.category = android.content.pm.ApplicationInfo.CATEGORY_AUDIO;
        TestDevice.install(app, radio);
        AppOptionsSheet sheet = longPress(start(), "Radio");
        androidx.appcompat.widget.SwitchCompat media = option(sheet, app.getString(R.string.app_options_music)).findViewById(R.id.compound_button);
        assertFalse(media.isChecked());
        click(option(sheet, app.getString(R.string.app_options_music)));
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(media.isChecked());
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(java.util.UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session"));
        click(option(sheet, app.getString(R.string.app_options_music)));
        assertTrue(((FeedStore) get(FeedStore.class)).unreadFeed.containsItem(installed("Radio")));
        assertTrue(media.isChecked());
    }

    /** The options sheet is told from the page: the other sheets' panel colour and 16dp padding. */
    @Test
    public void theOptionsSheetLiesOnTheSheetsPanel() throws Exception {
        AppOptionsSheet sheet = longPress(start(), "Maps");
        assertEquals(app.getColor(R.color.sheet_panel), ((android.graphics.drawable.ColorDrawable) sheet.rootView.getBackground()).getColor());
        assertEquals(Math.round(16 * app.getResources().getDisplayMetrics().density), sheet.rootView.getPaddingLeft());
    }

    /** Google button on: a long press on home's round button opens its options; "Lock screen" chosen as its tap action, a tap on it locks the screen, also after a restart. */
    @Test
    public void theRoundButtonsTapActionChosenFromItsOptionsRunsOnATap() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = start();
        assertTrue(activity.largeFab.performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        click(option((AppOptionsSheet) dialogs.shownSheet, app.getString(R.string.app_option_fab_tap_action)));
        assertTrue(waitFor(() -> editorRow(activity, app.getString(R.string.lock_screen)) != null));
        click(laidOut(activity, editorRow(activity, app.getString(R.string.lock_screen))));
        activity.largeFab.performClick();
        assertTrue(waitFor(() -> activity.screenController.getCurrentScreen() instanceof HomeScreen));
        // The choice is saved as feed section 10 and read back when the app starts anew.
        assertTrue(waitFor(() -> {
            try (android.database.Cursor rows = get(dralalio.launcher.savesystem.Database.class).getOpenHelper().getReadableDatabase().query("SELECT * FROM Feed WHERE id = 10")) {
                return rows.getCount() == 1;
            }
        }));
        closeRegistry();
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dralalio.launcher.lock_screen.LockScreenService service = Robolectric.setupService(dralalio.launcher.lock_screen.LockScreenService.class);
        service.onServiceConnected();
        restarted.largeFab.performClick();
        assertEquals(List.of(8), shadowOf(service).getGlobalActionsPerformed());
    }

    /** Lock screen, then Mail chosen as the round button's tap action: Mail takes Lock screen's place, and a tap starts it. */
    @Test
    public void aNewTapActionTakesThePlaceOfTheOld() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = start();
        chooseFabAction(activity, R.string.app_option_fab_tap_action, app.getString(R.string.lock_screen));
        chooseFabAction(activity, R.string.app_option_fab_tap_action, "Mail");
        activity.largeFab.performClick();
        assertEquals("com.example.mail", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** "Google news feed" chosen as the round button's tap action, the Google app not installed: a tap opens its store page, with no "App isn't available" toast. */
    @Test
    public void theGoogleNewsFeedTapActionWithoutTheGoogleAppOpensItsStorePage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = start();
        chooseFabAction(activity, R.string.app_option_fab_tap_action, app.getString(R.string.google_news_feed));
        android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
        store.activityInfo = TestDevice.activity("com.example.store", "Store");
        String page = "market://details?id=com.google.android.googlequicksearchbox";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(page)), store);
        shadowOf(app).checkActivities(true);
        activity.largeFab.performClick();
        assertEquals(page, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(null, org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    /**
     * Paid (the test's own billing call), Mail chosen as the round button's tap action and Notes as its swipe-up action:
     * a tap starts Mail and an upward fling Notes (their MAIN intents), each counted in the launch log, and after the
     * fling the button is back in its place.
     */
    @Test
    public void anAppChosenAsTheRoundButtonsTapOrSwipeUpActionStarts() throws Exception {
        // The app starts as on a device (androidx.startup's provider), and the account is paid before home starts.
        Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(java.util.UUID.randomUUID(), null, "user",
                new Entitlement(true, true, false), new AccountInfo.State(true), 0, "session"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = start();
        chooseFabAction(activity, R.string.app_option_fab_tap_action, "Mail");
        chooseFabAction(activity, R.string.app_option_fab_swipe_up_action, "Notes");
        activity.largeFab.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, mail.getAction());
        assertEquals("com.example.mail", mail.getComponent().getPackageName());
        float y = activity.largeFab.getY();
        // An upward fling on the button: down, two moves and up, 40 px each 10 ms.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.largeFab.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 20, 40 - 40 * i, 0));
        }
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(y, activity.largeFab.getY(), 0);
        EntryDao launches = get(dralalio.launcher.savesystem.Database.class).entryDao();
        assertTrue(waitFor(() -> launches.queryRange(0, Long.MAX_VALUE).size() == 2));
    }

    /** "Search" chosen as the round button's tap action: a tap focuses home's search field with the keyboard, and typing searches. */
    @Test
    public void theSearchTapActionOpensHomesSearch() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = start();
        chooseFabAction(activity, R.string.app_option_fab_tap_action, app.getString(R.string.pref_category_search));
        activity.largeFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = activity.findViewById(R.id.toolbar_text);
        assertTrue(field.hasFocus());
        assertTrue(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        field.setText("ma");
        assertTrue(waitFor(() -> activity.screenController.getScreenState() == LauncherMode.SEARCH));
    }

    /** Unpaid, "Calendar" chosen as the round button's tap action: a tap opens the calendar app at the current time. */
    @Test
    public void theCalendarTapActionOpensTheCalendarApp() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity activity = start();
        chooseFabAction(activity, R.string.app_option_fab_tap_action, app.getString(R.string.calendar_dialog_title));
        long before = System.currentTimeMillis();
        activity.largeFab.performClick();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, calendar.getAction());
        assertTrue(calendar.getDataString().startsWith("content://com.android.calendar/time/"));
        assertTrue(Long.parseLong(calendar.getData().getLastPathSegment()) >= before);
    }

    /** Long-presses home's round button, picks the option, ticks the app in the editor and confirms with the button. */
    private void chooseFabAction(HomeActivity activity, int option, String label) throws Exception {
        assertTrue(activity.largeFab.performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet));
        click(option((AppOptionsSheet) dialogs.shownSheet, app.getString(option)));
        assertTrue(waitFor(() -> editorRow(activity, label) != null));
        click(laidOut(activity, editorRow(activity, label)));
        assertTrue("each row draws its item's tick", waitFor(() -> ticksDrawn(activity)));
        activity.largeFab.performClick();
        assertTrue(waitFor(() -> activity.screenController.getCurrentScreen() instanceof HomeScreen));
    }

    private IconPackInfo installed(String label) {
        for (IconPackInfo item : ((WidgetStateStore) get(AppMapHolder.class)).slots) {
            if (item != null && label.equals(item.getLabel())) {
                return item;
            }
        }
        throw new AssertionError(label);
    }

    private static boolean ticksDrawn(HomeActivity activity) {
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DragHandleTutorialItem && ((DragHandleTutorialItem) items.get(i)).checked
                    != ((TutorialItemViewHolder) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildViewHolder(laidOut(activity, i))).checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /** The position of the pop-up editor's row for the app with this label, null while there is none. */
    private static Integer editorRow(HomeActivity activity, String label) {
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DragHandleTutorialItem && label.equals(((DragHandleTutorialItem) items.get(i)).iconUri.getLabel())) {
                return i;
            }
        }
        return null;
    }

    private HomeActivity start() throws Exception {
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.mail", "Mail");
        TestDevice.install(app, "com.example.notes", "Notes");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        assertTrue(waitFor(() -> {
            int apps = 0;
            for (IconPackInfo item : model.slots) {
                if (item != null) {
                    apps++;
                }
            }
            return apps >= 3;
        }));
        return controller.get();
    }

    /** The app's options sheet's "Add to favorites": the favourites' editor shows it ticked; BACK, home shows it. */
    private void addFavourite(HomeActivity activity, AppOptionsSheet sheet) throws Exception {
        String label = sheet.appInfo.getLabel();
        click(option(sheet, app.getString(R.string.app_options_favorite)));
        assertTrue(waitFor(() -> editorRow(activity, label) != null
                && ((DragHandleTutorialItem) activity.screenController.itemStore.getItems().get(editorRow(activity, label))).checked));
        activity.onBackPressed();
        assertTrue(waitFor(() -> homeLabels(activity).contains(label)));
    }

    /** Opens the drawer (when it isn't shown); whether it then lists the app. */
    private static boolean opensDrawerWith(HomeActivity activity, String label) throws Exception {
        if (!drawerLabels(activity).contains(label)) {
            activity.largeFab.performClick();
        }
        return waitFor(() -> drawerLabels(activity).contains(label));
    }

    /** Opens the drawer, long-presses the app's row and returns the options sheet the popup shows. */
    private AppOptionsSheet longPress(HomeActivity activity, String label) throws Exception {
        if (!drawerLabels(activity).contains(label)) {
            activity.largeFab.performClick();
        }
        assertTrue(waitFor(() -> drawerLabels(activity).contains(label)));
        assertTrue(row(activity, label).performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof AppOptionsSheet
                && ((AppOptionsSheet) dialogs.shownSheet).appInfo.getLabel().equals(label)));
        AppOptionsSheet sheet = (AppOptionsSheet) dialogs.shownSheet;
        assertNotNull(sheet.rootView.getParent());
        return sheet;
    }

    /** The sheet's option row with this title, laid out. */
    private static View option(AppOptionsSheet sheet, String title) {
        RecyclerView list = sheet.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.title);
            if (titleView != null) {
                titles.add(titleView.getText().toString());
                if (title.equals(titleView.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no option " + title + " in " + titles);
    }

    /** The choice sheet's row with this title. */
    private static View sheetRow(ChoiceSheet sheet, String title) {
        ViewGroup rows = sheet.rootView.findViewById(R.id.sheet_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A shown dialog's button with this text. */
    private static View button(HomeActivity activity, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null));
        return found[0];
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && (view.getId() == R.id.button_positive || view.getId() == R.id.button_negative)
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View match = find(((ViewGroup) view).getChildAt(i), text);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    /** Types the text into the shown rename dialog and confirms it. */
    private static void enter(HomeActivity activity, String text) throws Exception {
        EditText[] input = new EditText[1];
        assertTrue(waitFor(() -> (input[0] = editText(activity.getWindow().getDecorView())) != null));
        input[0].setText(text);
        View positive = ((View) input[0].getRootView()).findViewById(R.id.button_positive);
        click(positive);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText && view.isShown() && view.getId() != R.id.toolbar_text) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText match = editText(((ViewGroup) view).getChildAt(i));
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    private static void click(View view) throws Exception {
        assertTrue(view.performClick());
        idle();
    }

    private Intent nextStartedActivity() throws Exception {
        Intent[] intent = new Intent[1];
        assertTrue(waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null
                && !Intent.ACTION_MAIN.equals(intent[0].getAction())));
        return intent[0];
    }

    /** The labels of the app rows the drawer shows. */
    private static List<String> drawerLabels(HomeActivity activity) {
        List<String> labels = new ArrayList<>();
        for (LayoutItem item : activity.screenController.itemStore.getItems()) {
            if (item instanceof ListItem && ((ListItem) item).packageInfo instanceof IconPackInfo) {
                labels.add(((ListItem) item).packageInfo.getLabel());
            }
        }
        return labels;
    }

    /** The labels of the apps home shows. */
    private static List<String> homeLabels(HomeActivity activity) {
        List<String> labels = new ArrayList<>();
        for (LayoutItem item : activity.screenController.itemStore.getItems()) {
            if (item instanceof AppHsi) {
                labels.add(((AppHsi) item).app.getLabel());
            }
        }
        return labels;
    }

    /** The laid-out home row of the app with this label. */
    private static View homeRow(HomeActivity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        int position = 0;
        while (!(items.get(position) instanceof AppHsi) || !label.equals(((AppHsi) items.get(position)).app.getLabel())) {
            position++;
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the search result row for the app with this label, null while there is none. */
    private static Integer searchRow(HomeActivity activity, String label) {
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SearchSuggestionItem && label.equals(((SearchSuggestionItem) items.get(i)).packageInfo.getLabel())) {
                return i;
            }
        }
        return null;
    }

    /** The home list's row at this position, laid out. */
    private static View laidOut(HomeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out drawer row of the app with this label. */
    private static View row(HomeActivity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        int position = 0;
        while (!(items.get(position) instanceof ListItem) || !label.equals(((ListItem) items.get(position)).packageInfo.getLabel())) {
            position++;
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    private static boolean waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T get(Class<T> type) {
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
