/*
 * Starts HomeActivity with apps registered through TestDevice.install and follows them from
 * LauncherApps into the WidgetStateStore that the Koin-held FeedStore exposes as its registry.
 * From there the tests follow them into the favourites on home and the app drawer rows in
 * screenController's item store. The results arrive after the calls that cause them, so the
 * helpers poll in a loop: idle the main looper, read the model or items again, sleep 10 to 20 ms,
 * and stop after a fixed number of tries. Uninstalls, disables and re-enables edit
 * ShadowLauncherApps' static activity list and fire its callbacks. Notification dots are driven
 * through a NotificationListener service built by Robolectric.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Multimap;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.NotificationListenerTest;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppListSyncTest {
    /**
     * The Robolectric application. Tests use it to install and delete packages, to read default
     * preferences, and, through shadowOf(app), to pop the activities that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The current process's user, which keys ShadowLauncherApps' activity list and the posted
     * StatusBarNotifications.
     */
    private final UserHandle user = Process.myUserHandle();

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /**
     * The launcher's start syncs the installed apps into the app model that the feed store holds; an app that is then
     * uninstalled leaves it when LauncherApps reports its removal.
     */
    @Test
    public void installedAppsReachTheFeedStoreAndAnUninstalledOneLeavesIt() throws Exception {
        // Both apps are installed before home is built, so the sync at start-up sees them.
        LauncherActivityInfo alpha = TestDevice.install(app, "com.example.alpha", "Alpha");
        LauncherActivityInfo beta = TestDevice.install(app, "com.example.beta", "Beta");
        Robolectric.buildActivity(HomeActivity.class).setup();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        WidgetStateStore model = (WidgetStateStore) feeds.registry;
        // labelsOnceThereAre sorts what it returns, so the expected list is alphabetical, Alpha
        // then Beta, whatever the slot order.
        assertEquals(List.of(alpha.getLabel().toString(), beta.getLabel().toString()), labelsOnceThereAre(model, 2));

        // uninstall fires notifyPackageRemoved, and the poll then waits until only one non-null
        // slot is left.
        uninstall(beta);
        assertEquals(List.of(alpha.getLabel().toString()), labelsOnceThereAre(model, 1));
    }

    /**
     * The home screen's fab opens the app drawer, which lists the installed apps by label in the model's order; a tapped
     * app's row starts its launch activity. (Native graphics: LauncherActivityInfo's label check measures the glyphs.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawerListsTheInstalledAppsAndATappedOneStarts() throws Exception {
        // Beta goes in before Alpha, so the drawer order checked below has to come from the
        // model's sort and not from the install order.
        TestDevice.install(app, "com.example.beta", "Beta");
        LauncherActivityInfo alpha = TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        WidgetStateStore model = (WidgetStateStore) feeds.registry;
        labelsOnceThereAre(model, 2);

        List<String> rows = openDrawer(activity, 2);
        assertSame(activity.screenController.getAppDrawerSection(), activity.screenController.getCurrentScreen());
        List<String> sorted = new ArrayList<>();
        for (Object app : model.getSortedApps()) {
            sorted.add(((IconPackInfo) app).getLabel());
        }
        // The drawer rows must follow getSortedApps exactly. The set check then confirms both
        // labels separately from that order.
        assertEquals(sorted, rows);
        assertEquals(Set.of("Alpha", "Beta"), Set.copyOf(rows));

        // drawerRow scrolls to the row and lays the list out, so a view holder exists to click.
        View row = drawerRow(activity, "Alpha");
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
        row.performClick();
        // getNextStartedActivity pops the last intent started through the application, and it must
        // target Alpha's launch component.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(alpha.getComponentName(), started.getComponent());
    }

    /** A label that begins with an accented letter is listed among its plain letter's in the drawer, not after Z. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawerListsAnAccentedLabelAmongItsLetter() throws Exception {
        // The apps are installed out of order, and the É is U+00C9. Sorted by plain code point,
        // "Éclair Bakery" would come after "Newt Journal", but the drawer is expected to file it
        // under E, ahead of "Fig Notes".
        TestDevice.install(app, "com.example.newt", "Newt Journal");
        TestDevice.install(app, "com.example.eclair", "\u00c9clair Bakery");
        TestDevice.install(app, "com.example.fig", "Fig Notes");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(List.of("\u00c9clair Bakery", "Fig Notes", "Newt Journal"), openDrawer(activity, 3));
    }

    /** The registry's StateHolder (StateMachineTask 2) reloads the home session's items: they are sorted again. */
    @Test
    public void theStateHolderReloadsTheSessionsItems() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) ((FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                ClassKey.of(FeedStore.class), null)).registry;
        labelsOnceThereAre(model, 1);
        // Keeps the list instance from before the reload, so the two checks below can compare
        // identity and contents.
        List sorted = model.getSortedApps();

        ((StateHolder) new StateMachineTask(NetworkKt.koinInstance.scopeRegistry.rootScope, 2).invoke()).reload();
        // After the reload, getSortedApps returns a new list (the identity check) that holds the
        // same items in the same order (the equality check).
        assertTrue(sorted != model.getSortedApps());
        assertEquals(sorted, model.getSortedApps());
    }

    /** An app added to the favourites shows on home. */
    @Test
    public void aFavouriteShowsOnHome() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        // favouriteOnHome returns -1 when Alpha never appears, so >= 0 means it reached home.
        assertTrue(favouriteOnHome(Robolectric.buildActivity(HomeActivity.class).setup().get()) >= 0);
    }

    /** Home's favourites' labels hidden (Look > Hide favorites labels): the drawer, scrolled to its end, shows each row's label. */
    @Test
    public void hiddenFavouritesLabelsLeaveTheDrawerRowsLabels() throws Exception {
        // commit writes the preference synchronously, so it is stored before HomeActivity reads it
        // at start-up.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        // Adds 26 apps, "A app" to "Z app", so that scrolling to the last position moves away from
        // the first rows.
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            TestDevice.install(app, "com.example." + letter, letter + " app");
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(favouriteOnHome(activity) >= 0);
        openDrawer(activity, 26);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Jumps to the last adapter position. The following idle lets the list lay out the rows
        // that are now visible.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = list.getChildAt(i).findViewById(R.id.header_text_view);
            // Rows without a header_text_view pass. Any row that has one must show it.
            assertTrue("row " + i, label == null || label.getVisibility() == View.VISIBLE);
        }
    }

    /** With dots on, a favourite's posted notification puts a dot on its icon on home; removed, the dot goes. */
    @Test
    public void aFavouritesNotificationPutsADotOnItsIcon() throws Exception {
        // Dots are switched on before home starts, so home reads the setting from the start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int position = favouriteOnHome(activity);
        // The listener is created as a service and connected before anything is posted.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).build();
        // A notification posted by Alpha's package for the current user. Its key selects the
        // ranking below.
        StatusBarNotification posted = new StatusBarNotification("com.example.alpha", "com.example.alpha", 1, null, 10123, 0, 0,
                notification, user, 0);
        // Builds a ranking for this key at default importance.
        NotificationListenerService.RankingMap ranking = NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT);
        listener.onNotificationPosted(posted, ranking);
        // The dot is the icon's foreground drawable. iconOnHome waits until that position has a
        // bound holder.
        assertNotNull(iconOnHome(activity, position).getForeground());

        listener.onNotificationRemoved(posted, ranking, NotificationListenerService.REASON_CANCEL);
        // The removal sets the foreground back to null.
        assertNull(iconOnHome(activity, position).getForeground());
    }

    /** With dots on, an app's posted notification puts a dot on its row in the app drawer too; removed, the dot goes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAppsNotificationPutsADotOnItsDrawerRow() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        labelsOnceThereAre((WidgetStateStore) feeds.registry, 1);
        openDrawer(activity, 1);
        // Before any notification the drawer row's icon has no foreground, so the later non-null
        // result comes from the post.
        assertNull(((ImageView) drawerRow(activity, "Alpha").findViewById(R.id.icon_image_view)).getForeground());

        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email).build();
        StatusBarNotification posted = new StatusBarNotification("com.example.alpha", "com.example.alpha", 1, null, 10123, 0, 0,
                notification, user, 0);
        NotificationListenerService.RankingMap ranking = NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT);
        listener.onNotificationPosted(posted, ranking);
        // Idling lets the posted update reach the drawer before the row is laid out and read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) drawerRow(activity, "Alpha").findViewById(R.id.icon_image_view)).getForeground());

        listener.onNotificationRemoved(posted, ranking, NotificationListenerService.REASON_CANCEL);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) drawerRow(activity, "Alpha").findViewById(R.id.icon_image_view)).getForeground());
    }

    /** A favourite uninstalled leaves the favourites feed and home. */
    @Test
    public void anUninstalledFavouriteLeavesHome() throws Exception {
        LauncherActivityInfo alpha = TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(favouriteOnHome(activity) >= 0);
        uninstall(alpha);
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        // Polls up to 500 times, 10 ms apart, until no AppHsi item is left among home's items.
        for (int i = 0; i < 500 && activity.screenController.itemStore.getItems().stream().anyMatch(item -> item instanceof AppHsi); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(activity.screenController.itemStore.getItems().stream().anyMatch(item -> item instanceof AppHsi));
        // The starred feed must be empty as well, not only the screen.
        assertFalse(feeds.starred.hasItems());
    }

    /** An app whose activity was missing at home's start (disabled) returns to the drawer once enabled again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAppMissingAtTheStartReturnsOnceEnabled() throws Exception {
        // The second label contains "ä", a non-ASCII letter. The app is first seen by one home,
        // then hidden from a second home at its start, then enabled again.
        TestDevice.install(app, "com.example.alpha", "Alpha");
        LauncherActivityInfo sauna = TestDevice.install(app, "com.example.sauna", "Sauna Järvi");
        Robolectric.buildActivity(HomeActivity.class).setup();
        labelsOnceThereAre((WidgetStateStore) ((FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                ClassKey.of(FeedStore.class), null)).registry, 2);
        // Ends the first home's registry state before the second home is built.
        TestDevice.reset();
        // home ended: its LauncherApps callbacks go with it
        List<android.util.Pair<LauncherApps.Callback, ?>> callbacks = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "callbacks");
        // Drops the first home's callbacks, so the loop below reaches only those registered by the
        // second home.
        callbacks.clear();
        Multimap<UserHandle, LauncherActivityInfo> listed = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "activityList");
        // With Sauna out of the activity list, the second home starts as if its activity were
        // disabled.
        listed.remove(user, sauna);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer lists Alpha alone.
        assertEquals(List.of("Alpha"), openDrawer(activity, 1));
        // Restores the activity, then reports onPackageChanged to each registered callback, as the
        // system does when a component is enabled again.
        listed.put(user, sauna);
        for (android.util.Pair<LauncherApps.Callback, ?> callback : callbacks) {
            callback.first.onPackageChanged("com.example.sauna", user);
        }
        // drawerRows waits until two rows are listed. Sauna must join after Alpha.
        assertEquals(List.of("Alpha", "Sauna Järvi"), drawerRows(activity, 2));
    }

    /** Uninstalled: the package manager and LauncherApps no longer list it, and LauncherApps reports its removal. */
    private void uninstall(LauncherActivityInfo info) {
        // Three steps: remove the package from the shadow package manager, remove its activity
        // from LauncherApps' static list, then fire notifyPackageRemoved so registered callbacks
        // react.
        String packageName = info.getComponentName().getPackageName();
        shadowOf(app.getPackageManager()).deletePackage(packageName);
        ((Multimap<UserHandle, LauncherActivityInfo>) ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "activityList"))
                .remove(user, info);
        shadowOf(app.getSystemService(LauncherApps.class)).notifyPackageRemoved(packageName);
    }

    /** The home row's icon at the position, once the pending updates are laid out. */
    private static ImageView iconOnHome(HomeActivity activity, int position) throws Exception {
        // Pass 0 runs without sleeping. Later passes sleep 20 ms, idle, and then measure and lay
        // the list out at exactly 480×800 so holders get bound. The loop ends once the position
        // has a holder or after 100 passes. If it never appears, the cast line throws on null.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && (i == 0 || list.findViewHolderForAdapterPosition(position) == null); i++) {
            Thread.sleep(i == 0 ? 0 : 20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        return ((IconHeaderViewHolder) list.findViewHolderForAdapterPosition(position)).iconImageView;
    }

    /** Adds the installed app to the favourites; its position on home once it shows there (-1 if it doesn't). */
    private int favouriteOnHome(HomeActivity activity) throws Exception {
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        labelsOnceThereAre((WidgetStateStore) feeds.registry, 1);
        // Keeps the last non-null slot. The callers install a single app, so that slot is the
        // app's.
        IconPackInfo alpha = null;
        for (IconPackInfo item : ((WidgetStateStore) feeds.registry).slots) {
            alpha = item != null ? item : alpha;
        }

        // Starring the app should put an AppHsi for it among home's items.
        feeds.starred.addItem(alpha);
        // Polls up to 1000 times, 10 ms apart. It returns the index of the first AppHsi whose app
        // equals the starred one, which is its adapter position.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<LayoutItem> items = activity.screenController.itemStore.getItems();
            for (int position = 0; position < items.size(); position++) {
                if (items.get(position) instanceof AppHsi && alpha.equals(((AppHsi) items.get(position)).app)) {
                    return position;
                }
            }
            Thread.sleep(10);
        }
        return -1;
    }

    /**
     * A long press on an app's drawer row opens the app's popup: the popup controller shows its paging presenter on the
     * dialog manager (PopupOptionsTest tries the options its sheet shows).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongPressedAppOpensItsPopup() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        labelsOnceThereAre((WidgetStateStore) feeds.registry, 1);
        openDrawer(activity, 1);
        // performLongClick returns true only if a listener handled the long press.
        assertTrue(drawerRow(activity, "Alpha").performLongClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        // Polls up to 300 times, 10 ms apart, until the dialog manager holds a state. That state
        // must be the PagingPresenter.
        for (int i = 0; i < 300 && dialogs.currentState() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(dialogs.currentState() instanceof PagingPresenter);
    }

    /** BACK in the drawer and on the widget picker goes back home; on home it is taken too (the list scrolls up), so the launcher stays. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backInTheDrawerAndThePickerGoesHomeAndHomeStays() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        labelsOnceThereAre((WidgetStateStore) feeds.registry, 1);
        // Home as the start shows it (the root screen's transition): BACK keeps the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        openDrawer(activity, 1);
        activity.onBackPressed();
        // After the drawer is opened, BACK returns to the root screen.
        assertSame(activity.screenController.getRootScreen(), activity.screenController.getCurrentScreen());

        WidgetCreator widgets = (WidgetCreator) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(WidgetCreator.class), null);
        // canAddWidget returns true and, as a side effect, leaves the widget picker as the current
        // screen.
        assertTrue(widgets.canAddWidget(feeds.groupedFeed, false));
        assertTrue(activity.screenController.getCurrentScreen() instanceof WidgetPickerScreen);
        activity.onBackPressed();
        assertSame(activity.screenController.getRootScreen(), activity.screenController.getCurrentScreen());
        // A second BACK, now on home, keeps the root screen and does not finish the activity.
        activity.onBackPressed();
        assertSame(activity.screenController.getRootScreen(), activity.screenController.getCurrentScreen());
        assertFalse(activity.isFinishing());
    }

    /** With the drawer open, an app installed joins its rows and an app removed leaves them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOpenDrawerFollowsAnInstalledAndARemovedApp() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        labelsOnceThereAre((WidgetStateStore) feeds.registry, 1);
        openDrawer(activity, 1);

        LauncherActivityInfo beta = TestDevice.install(app, "com.example.beta", "Beta");
        // The added package is announced, as the system would announce an install, while the
        // drawer is open.
        shadowOf(app.getSystemService(LauncherApps.class)).notifyPackageAdded("com.example.beta");
        assertEquals(List.of("Alpha", "Beta"), drawerRows(activity, 2));

        uninstall(beta);
        // Removing it brings the drawer back to Alpha alone.
        assertEquals(List.of("Alpha"), drawerRows(activity, 1));
    }

    /** The drawer's Settings row opens the settings screen, its Pro row the Pro purchase screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawersSettingsAndProRowsOpenTheirScreens() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FeedStore feeds = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        labelsOnceThereAre((WidgetStateStore) feeds.registry, 1);
        openDrawer(activity, 1);
        // The Settings and Pro rows are found by label like app rows. Each click must start its
        // own activity, and getNextStartedActivity pops each one in turn.
        drawerRow(activity, "Settings").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dralalio.launcher.settings.SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        drawerRow(activity, "Pro").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The drawer's scrollbar track holds one section a letter, below the toolbar; a scrub on it scrolls the list to the letter
     * under the finger, its first row whole below the toolbar, opens no app, and the handle follows the list; a tap on that
     * row opens its app.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScrubOnTheScrollbarScrollsTheDrawerToTheTouchedLetter() throws Exception {
        // Adds 24 apps, "A app" to "X app". The track then begins with "#", so section 0 is "#",
        // section 1 is "a", section 4 is "d" and section 24 is "x".
        for (char letter = 'A'; letter <= 'X'; letter++) {
            TestDevice.install(app, "com.example." + letter, letter + " app");
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openDrawer(activity, 24);
        GridCallback scrollbar = activity.getGridCallback();
        StringBuilder letters = new StringBuilder();
        for (SectionItem section : scrollbar.sections) {
            letters.append(section.section.getText());
        }
        // startsWith checks "#" and then one section per letter in order, and allows further
        // sections after "x".
        assertTrue(letters.toString(), letters.toString().startsWith("#abcdefghijklmnopqrstuvwx"));
        View toolbar = activity.findViewById(R.id.toolbar_box);
        assertTrue(scrollbar.trackBounds + " under the toolbar", scrollbar.trackBounds.top >= toolbar.getBottom());
        float x = scrollbar.trackBounds.centerX();
        // The track height divided by the section count gives the height of one section slot.
        float row = scrollbar.trackBounds.height() / scrollbar.sections.size();
        long time = android.os.SystemClock.uptimeMillis();
        // Down on slot 24 ("x"), move to slot 4 ("d"), up on slot 4. The y value is top + row ×
        // index + 1, and the 1 pixel places the touch inside the slot rather than on its upper
        // edge. Each event is 50 ms after the last, and idleFor moves the looper clock 100 ms so
        // the scroll can settle.
        for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 24}, {MotionEvent.ACTION_MOVE, 4}, {MotionEvent.ACTION_UP, 4}}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(time, time += 50, event[0], x, scrollbar.trackBounds.top + row * event[1] + 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Section 4's position is the row of "D app", the letter under the finger when it was
        // lifted.
        View d = list.getLayoutManager().findViewByPosition(scrollbar.sections.get(4).position);
        // The row's top must sit at or below the toolbar's bottom and less than one row height
        // below it: the first whole row under the toolbar.
        assertTrue(d.getTop() + " not the first row below the toolbar", d.getTop() >= toolbar.getBottom() && d.getTop() < toolbar.getBottom() + d.getHeight());
        // The scrub itself started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A handle moved down shows that it follows the scrolled list.
        assertTrue(scrollbar.scrollbar.getTranslationY() > 0);
        int[] at = new int[2];
        d.getLocationInWindow(at);
        // A tap 40 px into the row at half its height must start D's app.
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time += 50, MotionEvent.ACTION_DOWN, at[0] + 40, at[1] + d.getHeight() / 2f, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time += 50, MotionEvent.ACTION_UP, at[0] + 40, at[1] + d.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.D", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Opens the drawer with the home fab; the labels of its app rows once it lists the given count. */
    private static List<String> openDrawer(HomeActivity activity, int count) throws InterruptedException {
        // Clicks the large fab, then waits for the requested number of rows.
        activity.largeFab.performClick();
        return drawerRows(activity, count);
    }

    /** The labels of the drawer's app rows once it lists the given count. */
    private static List<String> drawerRows(HomeActivity activity, int count) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // Polls up to 500 times: idle, collect the labels of ListItems whose packageInfo is an
        // IconPackInfo, then sleep 10 ms. If the count is never reached it returns the last read,
        // and the caller's assertEquals reports the difference.
        for (int i = 0; i < 500 && rows.size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            for (LayoutItem item : activity.screenController.itemStore.getItems()) {
                if (item instanceof ListItem && ((ListItem) item).packageInfo instanceof IconPackInfo) {
                    rows.add(((ListItem) item).packageInfo.getLabel());
                }
            }
            Thread.sleep(10);
        }
        return rows;
    }

    /** The laid-out drawer row of the app with this label. */
    private static View drawerRow(HomeActivity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        int position = 0;
        // Scans from the top for the first ListItem with this label. If no item has it, the scan
        // runs past the end and get throws.
        while (!(items.get(position) instanceof ListItem) || !label.equals(((ListItem) items.get(position)).packageInfo.getLabel())) {
            position++;
        }
        // Scrolls first and then measures and lays out at 480×800, so the target position has a
        // bound holder. The result assumes that position is laid out within that size.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The model's app labels, sorted, once it holds the given count (the sync and updates run in the background). */
    private static List<String> labelsOnceThereAre(WidgetStateStore model, int count) throws InterruptedException {
        List<String> labels = new ArrayList<>();
        // Polls up to 1000 times, 10 ms apart, counting non-null slots. It stops as soon as the
        // count matches, otherwise keeps the last read.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            labels.clear();
            for (IconPackInfo item : model.slots) {
                if (item != null) {
                    labels.add(item.getLabel());
                }
            }
            if (labels.size() == count) {
                break;
            }
            Thread.sleep(10);
        }
        // sort(null) uses natural String order, so "Beta","Alpha" comes back as "Alpha","Beta".
        labels.sort(null);
        return labels;
    }
}
