package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import app.launcher.AppMapHolder;
import app.launcher.BitmapHolderDrawable;
import app.launcher.ClassKey;
import app.launcher.FeedStore;
import app.launcher.HomeScreen;
import app.launcher.NetworkKt;
import app.launcher.ScreenHost;
import app.launcher.TestDevice;

import backend.BackendStandIn;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Each test starts the registry afresh (as HomeActivityTest does). */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /** The settings screen's root lists its pages; the look page opens with its rows. */
    @Test
    public void opensWithItsPages() {
        SettingsActivity activity = openLook();
        for (int title : new int[] {R.string.pref_icon_pack, R.string.icon_shape, R.string.pref_icon_size, R.string.pref_font,
                R.string.pref_wallpapers, R.string.pref_offset_wallpaper, R.string.pref_background_color_mode}) {
            row(activity, title);
        }
    }

    /** Hide favorites labels, toggled on the look page, reaches the home screen's labels. */
    @Test
    public void hideLabelsReachesTheHomeScreen() {
        SettingsActivity activity = openLook();
        HomeScreen home = (HomeScreen) ((ScreenHost) lookup(ScreenHost.class)).getRootScreen();
        assertFalse(home.getHideLabels());
        row(activity, R.string.pref_hide_favorites_labels_v2).performClick();
        assertTrue(home.getHideLabels());
    }

    /** A Pro row (hide status bar) stays off for an unpaid user: the toggle is refused and nothing is stored. */
    @Test
    public void proRowStaysLockedForAnUnpaidUser() {
        SettingsActivity activity = openLook();
        View hideStatusBar = row(activity, R.string.pref_hide_status_bar);
        hideStatusBar.performClick();
        assertFalse(((Checkable) hideStatusBar).isChecked());
        assertFalse(((SharedPreferences) lookup(SharedPreferences.class)).contains("dralalio.launcher.key.HIDE_STATUS_BAR"));
    }

    /**
     * Paid (the test's own call), Hide status bar hides home's status bar; the status bar gesture's pull peeks at it and
     * its return hides it again; switched off, the status bar shows.
     */
    @Test
    public void hideStatusBarHidesHomesStatusBar() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity activity = openLook();
        paid();
        View decor = home.getWindow().getDecorView();
        app.launcher.StatusBarGestureListener gesture = home.screenController.getRootScreen().recyclerController.layoutState.getGestureState();
        gesture.gestureState = 1;
        gesture.startY = 0f;
        for (float y : new float[] {-1, 1000, 0, -2}) {
            if (y < 0) {
                row(activity, R.string.pref_hide_status_bar).performClick();
            } else {
                gesture.onTouch(decor, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, y, 0));
            }
            ShadowLooper.idleMainLooper();
            assertEquals("at " + y, y == -1 || y == 0, (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        }
    }

    /**
     * Pro bought (the test's own purchase) and signed in by the Pro screen, Hide status bar on; the app starts anew: the
     * account it signed in with is read back, so Pro holds from the start (the status bar hidden) and the switch turns off
     * and on. The purchase cleared, the Pro screen's sync locks Pro, also after the next start: the status bar shows.
     */
    @Test
    public void proHoldsWhenTheAppStartsAnew() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            ActivityController<HomeActivity> home = proWithHideStatusBar(com.android.billingclient.api.BillingClient.ProductType.INAPP, "12.iap.pro.lifetime");
            home = startAnew(home);
            assertTrue(pro().hasSubscription());
            assertTrue(((app.launcher.ProManager) lookup(app.launcher.ProManager.class)).isPro());
            assertTrue((home.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
            View hideStatusBar = row(openLook(), R.string.pref_hide_status_bar);
            hideStatusBar.performClick();
            assertFalse(((Checkable) hideStatusBar).isChecked());
            hideStatusBar.performClick();
            assertTrue(((Checkable) hideStatusBar).isChecked());

            com.android.billingclient.api.BillingClient.clearPurchasesForTest();
            Robolectric.buildActivity(dralalio.launcher.purchase.ui.PurchaseProActivity.class).setup();
            assertTrue(waitFor(() -> !pro().hasSubscription()));
            home = startAnew(home);
            assertFalse(pro().hasSubscription());
            assertEquals(0, home.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        } finally {
            endPurchaseAndBackend(backend);
        }
    }

    /**
     * A monthly Pro purchase signed in by the Pro screen, Hide status bar on. Home made again reads the account anew
     * (RefreshNiagaraldUserDataWorker): while Play holds the purchase Pro stays; once it has ended Pro is locked without a
     * visit to the Pro screen, and after the next start the status bar shows.
     */
    @Test
    public void proEndsWithItsPurchaseWithoutAVisitToTheProScreen() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            ActivityController<HomeActivity> home = proWithHideStatusBar(com.android.billingclient.api.BillingClient.ProductType.SUBS, "13.sub.pro.monthly");
            for (boolean held : new boolean[] {true, false}) {
                if (!held) {
                    com.android.billingclient.api.BillingClient.clearPurchasesForTest();
                }
                home = madeAnewAndRefreshed(home);
                assertEquals(held, pro().hasSubscription());
            }
            home = startAnew(home);
            assertFalse(pro().hasSubscription());
            assertEquals(0, home.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        } finally {
            endPurchaseAndBackend(backend);
        }
    }

    /**
     * A yearly Pro owner's e-mail address, added on the Pro screen (the membership sheet's Add email address), goes to
     * the backend and the membership sheet closes: the account refresh of home made anew keeps it; changed (Change email address, which opens with it),
     * the new one is kept; removed (the sheet's Remove email address), it stays
     * removed. With the backend out of reach, an address is refused on an error sheet and not kept.
     */
    @Test
    public void anEmailGivenForProStaysThroughTheAccountRefresh() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            ActivityController<HomeActivity> home = proWithHideStatusBar(com.android.billingclient.api.BillingClient.ProductType.SUBS, "11.sub.pro.yearly");
            for (String email : new String[] {"lumen.torch@post.example", "lumen.torch@mail.example", null}) {
                if (email != null) {
                    emailOnTheProScreen(account().email == null ? 1 : 2, email);
                } else {
                    new app.launcher.ViewActionTask2(Robolectric.buildActivity(dralalio.launcher.purchase.ui.PurchaseProActivity.class).setup().get(),
                            (app.launcher.ProPurchaseManager) lookup(app.launcher.KeyHandler.class), 4).runOnView(null);
                }
                assertTrue(waitFor(() -> java.util.Objects.equals(email, account().email)));
                assertTrue("the membership sheet closes once saved", email == null || waitFor(() -> shownSheet() == null));
                home = madeAnewAndRefreshed(home);
                assertEquals(email, account().email);
            }
            backend.stop();
            emailOnTheProScreen(1, "lumen.torch@post.example");
            assertTrue("the refusal's error sheet", waitFor(() -> shownSheet() != null && shownSheet().findViewById(R.id.edit_text) == null));
            assertEquals(null, account().email);
        } finally {
            endPurchaseAndBackend(backend);
        }
    }

    /**
     * The membership sheet's Add (ViewActionTask2 action 1) or Change email address (2), over the sheet: the field opens
     * empty or with the account's address, and the address is typed and confirmed.
     */
    private static void emailOnTheProScreen(int action, String email) throws InterruptedException {
        String held = action == 2 ? account().email : "";
        dralalio.launcher.purchase.ui.PurchaseProActivity pro = Robolectric.buildActivity(dralalio.launcher.purchase.ui.PurchaseProActivity.class).setup().get();
        new app.launcher.OpenMembershipAction((app.launcher.HostActivity) pro).invoke(null, null);
        assertTrue(waitFor(() -> shownSheet() != null));
        new app.launcher.ViewActionTask2(pro, (app.launcher.ProPurchaseManager) lookup(app.launcher.KeyHandler.class), action).runOnView(null);
        assertTrue(waitFor(() -> shownSheet() != null && shownSheet().findViewById(R.id.edit_text) != null));
        assertEquals(held, ((TextView) shownSheet().findViewById(R.id.edit_text)).getText().toString());
        ((TextView) shownSheet().findViewById(R.id.edit_text)).setText(email);
        shownSheet().findViewById(R.id.button_positive).performClick();
    }

    private static app.launcher.AccountInfo account() {
        return ((app.launcher.BillingHost) lookup(app.launcher.LockScreenDefaults.class)).currentAccount();
    }

    /** The test's own purchase of the product, signed in by the Pro screen after a new start, and Hide status bar turned on. */
    private static ActivityController<HomeActivity> proWithHideStatusBar(String type, String product) throws Exception {
        com.android.billingclient.api.BillingClient.setPurchaseForTest(type,
                new com.android.billingclient.api.PurchaseHistoryRecord("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token\"}", "s"));
        ActivityController<HomeActivity> home = startAnew(null);
        Robolectric.buildActivity(dralalio.launcher.purchase.ui.PurchaseProActivity.class).setup();
        assertTrue(waitFor(() -> pro().hasSubscription()));
        row(openLook(), R.string.pref_hide_status_bar).performClick();
        return home;
    }

    /** Home destroyed and made again (no new start), once the account refresh it starts has run. */
    private static ActivityController<HomeActivity> madeAnewAndRefreshed(ActivityController<HomeActivity> home) throws InterruptedException {
        home.destroy();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(waitFor(SettingsActivityTest::accountRefreshed));
        return home;
    }

    /** The test's purchase ended and the backend stand-in stopped, the app's setting pointing at it gone. */
    private static void endPurchaseAndBackend(BackendStandIn backend) {
        com.android.billingclient.api.BillingClient.clearPurchasesForTest();
        backend.stop();
        System.clearProperty("dralalio.launcher.backend");
    }

    /** Whether the account refresh (RefreshNiagaraldUserDataWorker's unique work) that home started last has run. */
    private static boolean accountRefreshed() {
        try {
            java.util.List<androidx.work.WorkInfo> runs = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("RefreshNiagaraldUserDataWork").get();
            return !runs.isEmpty() && runs.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Home destroyed (when given) and the registry reset, home started (again), behind the lifetime check. */
    private static ActivityController<HomeActivity> startAnew(ActivityController<HomeActivity> home) throws Exception {
        if (home != null) {
            home.destroy();
            TestDevice.reset();
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestDevice.beginBehindLifetimeCheck();
        return home;
    }

    /**
     * A first start in night mode (the stored "home is dark" flag still off) turns home's dark flag on, and a later day
     * theme turns it off at the next theme update (a text colour picked). Started anew a few times: the look state's
     * background start once raced the flag it posts to.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "night")
    public void aFirstStartInNightModeTurnsHomesDarkFlagOnAndItFollowsLaterThemes() throws Exception {
        for (int start = 0; start < 5; start++) {
            ActivityController<HomeActivity> home = startAnew(null);
            launcher.LookState look = (launcher.LookState) lookup(app.launcher.IconPackInit.class);
            assertTrue(waitFor(() -> Boolean.TRUE.equals(look.darkMode.getValue())
                    && look.getPrefs().getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false)));
            RuntimeEnvironment.setQualifiers("notnight");
            SettingsActivity activity = openLook();
            row(activity, R.string.pref_on_wallpaper_color_mode).performClick();
            ShadowLooper.idleMainLooper();
            sheetRow(activity, R.string.text_color_dark).performClick();
            assertTrue(waitFor(() -> Boolean.FALSE.equals(look.darkMode.getValue())));
            home.destroy();
            look.getPrefs().edit().clear().commit();
            RuntimeEnvironment.setQualifiers("night");
            TestDevice.reset();
        }
    }

    /**
     * Look > Hide scrollbar: on, home's scrollbar (its track's sections and its handle) is gone, also when the app starts
     * anew; off, it is back.
     */
    @Test
    public void hideScrollbarHidesHomesScrollbarAlsoWhenTheAppStartsAnew() throws Exception {
        ActivityController<HomeActivity> home = startAnew(null);
        for (boolean hidden : new boolean[] {false, true, true, false}) {
            if (hidden != ((SharedPreferences) lookup(SharedPreferences.class)).getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false)) {
                row(openLook(), R.string.pref_hide_scrollbar).performClick();
            } else if (hidden) {
                home = startAnew(home);
            }
            app.launcher.GridCallback scrollbar = home.get().getGridCallback();
            assertTrue("hidden " + hidden, waitFor(() -> !scrollbar.layoutCache.entries.isEmpty() && scrollbar.sections.isEmpty() == hidden
                    && (scrollbar.scrollbar.getVisibility() == View.VISIBLE) != hidden));
        }
    }

    private static app.launcher.ProBadgeTracker pro() {
        return (app.launcher.ProBadgeTracker) lookup(app.launcher.ProBadgeTracker.class);
    }

    /** Shift wallpaper, toggled on the look page, reaches the look state (the wallpaper offset follows it). */
    @Test
    public void shiftWallpaperReachesTheLookState() {
        SettingsActivity activity = openLook();
        launcher.LookState look = (launcher.LookState) lookup(app.launcher.IconPackInit.class);
        assertFalse(look.getShiftWallpaper());
        row(activity, R.string.pref_offset_wallpaper).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(look.getShiftWallpaper());
    }

    /**
     * Look > Tint wallpaper: on (as it starts), the wallpaper is tinted behind the drawer and search, not behind home; off,
     * behind none. Home's tint, scrollbar handle and button take the wallpaper's colours as they change.
     */
    @Test
    public void tintWallpaperTintsBehindTheDrawerAndSearchInTheWallpapersColours() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        launcher.LookState look = (launcher.LookState) lookup(app.launcher.IconPackInit.class);
        look.refreshColors(true, true, new android.app.WallpaperColors(Color.valueOf(0xFF1E88E5), null, null));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        app.launcher.ColorAttrs colors = look.getWallpaperColors();
        dralalio.launcher.theming.BackgroundTintView tint = home.backgroundTintView;
        assertEquals(Integer.toHexString(colors.background), colors.background & 0xFFFFFF, tint.color & 0xFFFFFF);
        assertEquals(colors.accent, home.getGridCallback().scrollbar.paint.getColor());
        assertEquals(colors.fabColor, home.largeFab.getBackgroundTintList().getDefaultColor());
        SettingsActivity activity = openLook();
        TextView search = home.findViewById(R.id.toolbar_text);
        for (boolean on : new boolean[] {true, false}) {
            for (String shown : new String[] {"home", "drawer", "search"}) {
                if (shown.equals("drawer")) {
                    home.largeFab.performClick();
                } else if (shown.equals("search")) {
                    home.onBackPressed();
                    search.setText("ma");
                }
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                assertEquals(on + " " + shown, on && !shown.equals("home"), tint.showTint && tint.color >>> 24 != 0);
            }
            search.setText("");
            row(activity, R.string.pref_tint_wallpaper).performClick();
        }
    }

    /** The icon shape row opens the shape sheet; picking the circle reaches IconSettings, and the row reads Circle at once. */
    @Test
    public void iconShapeReachesIconSettings() {
        SettingsActivity activity = openLook();
        lookup(app.launcher.IconShapeSettings.class);
        Object before = app.launcher.ShapeState.pathString.get();
        row(activity, R.string.icon_shape).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> options = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(options, activity.getString(R.string.icon_shape_circle), View.FIND_VIEWS_WITH_TEXT);
        ((View) options.get(0).getParent()).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((SharedPreferences) lookup(SharedPreferences.class)).getInt("dralalio.launcher.key.ICON_SHAPE", 3) == 2);
        assertFalse(before.equals(app.launcher.ShapeState.pathString.get()));
        assertTrue(((TextView) row(activity, R.string.icon_shape)).getText().toString().endsWith(activity.getString(R.string.icon_shape_circle)));
    }

    /**
     * Home holds two favourites, one with an adaptive icon and one with a plain icon (reshaped by default). With the
     * drawer open, "Rounded square" picked on the look page draws both anew in the drawer and, back there, on home:
     * their pixels change, and the drawn square's corner, outside the new shape, is clear.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedIconShapeRedrawsTheIconsOnHomeAndInTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap red = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        TestDevice.install(app, "com.example.round", "Round");
        TestDevice.install(app, "com.example.plain", "Plain");
        Shadows.shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.round",
                new AdaptiveIconDrawable(new ColorDrawable(Color.BLUE), new ColorDrawable(Color.GREEN)));
        Shadows.shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.plain", new BitmapDrawable(app.getResources(), red));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) lookup(AppMapHolder.class);
        assertTrue(waitFor(() -> model.getVisibleApps().size() == 2));
        ((FeedStore) lookup(FeedStore.class)).starred.saveItems(model.getVisibleApps(), true);
        String[] labels = {"Round", "Plain"};
        Bitmap[] before = new Bitmap[2];
        assertTrue(waitFor(() -> (before[0] = shownIcon(home, labels[0])) != null && (before[1] = shownIcon(home, labels[1])) != null));
        home.largeFab.performClick();

        SettingsActivity activity = openLook();
        row(activity, R.string.icon_shape).performClick();
        ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.icon_shape_rounded_square).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) row(activity, R.string.icon_shape)).getText().toString().endsWith(activity.getString(R.string.icon_shape_rounded_square)));

        for (String shown : new String[] {"drawer", "home"}) {
            if (shown.equals("home")) {
                home.onBackPressed();
            }
            for (int i = 0; i < 2; i++) {
                String label = labels[i];
                Bitmap old = before[i];
                Bitmap[] after = new Bitmap[1];
                assertTrue(shown + " " + label, waitFor(() -> (after[0] = shownIcon(home, label)) != null && !after[0].sameAs(old)));
                // In the drawn square (the new shape touches its sides) the icon fills the centre and the rounded corner a
                // tenth in from the square's corner (outside a circle), and leaves the square's corner clear.
                int left = 0;
                while (after[0].getPixel(left, after[0].getHeight() / 2) >>> 24 == 0) {
                    left++;
                }
                int near = left + (after[0].getWidth() - 2 * left) / 10;
                assertNotEquals(label, 0, after[0].getPixel(after[0].getWidth() / 2, after[0].getHeight() / 2) >>> 24);
                assertNotEquals(label, 0, after[0].getPixel(near, near) >>> 24);
                assertEquals(label, 0, after[0].getPixel(left, left) >>> 24);
            }
        }
    }

    /**
     * Look > Font shows the font sheet once the fonts are found; its System row sets the system font, which home's clock
     * shows once home (left below the settings) is back.
     */
    @Test
    public void theFontSheetSetsTheFont() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = openLook();
        row(activity, R.string.pref_font).performClick();
        assertTrue(waitFor(() -> shownSheet() != null));
        sheetRow(activity, R.string.font_name_system).performClick();
        assertEquals(0, ((SharedPreferences) lookup(SharedPreferences.class)).getInt("dralalio.launcher.key.FONT_TYPE", -1));
        assertEquals(android.graphics.Typeface.DEFAULT, ((app.launcher.FontManager) lookup(app.launcher.FontManager.class)).getTypeface());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        home.restart().resume();
        assertTrue(waitFor(() -> ((TextView) home.get().findViewById(R.id.clock)).getTypeface() == android.graphics.Typeface.DEFAULT));
    }

    /**
     * Look > Font > Launcher font opens its dialog: unpaid, its Pro button shows the Pro screen and nothing is stored;
     * paid (the test's own call), its Apply sets the launcher font.
     */
    @Test
    public void theLauncherFontRowOpensItsDialog() throws Exception {
        SettingsActivity activity = openLook();
        for (boolean paid : new boolean[] {false, true}) {
            row(activity, R.string.pref_font).performClick();
            assertTrue(waitFor(() -> shownSheet() != null));
            sheetRow(activity, R.string.font_family_niagara_pro).performClick();
            button(activity, R.string.font_niagara_neo_summary);
            button(activity, paid ? R.string.font_apply : R.string.purchase_pro_unlock_feature).performClick();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            if (!paid) {
                assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(),
                        Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
                assertFalse(((SharedPreferences) lookup(SharedPreferences.class)).contains("dralalio.launcher.key.FONT_TYPE"));
                activity.onBackPressed();
                app.launcher.BillingHost.update((app.launcher.BillingHost) lookup(app.launcher.LockScreenDefaults.class), new app.launcher.AccountInfo(
                        java.util.UUID.randomUUID(), null, "user", new app.launcher.Entitlement(true, true, false), new app.launcher.AccountInfo.State(true), 0, "session"));
            }
        }
        assertEquals(3, ((SharedPreferences) lookup(SharedPreferences.class)).getInt("dralalio.launcher.key.FONT_TYPE", -1));
    }

    /**
     * Paid (the test's own call), a font file added to the app's fonts and picked in the font sheet is the custom font; its
     * hybrid row opens the hybrid mode dialog (its preview shows an installed app), whose Disable stores hybrid mode off,
     * and the row then reads Disabled.
     */
    @Test
    public void theHybridFontRowOpensItsDialog() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication(), "com.example.notes", "Notes");
        SettingsActivity activity = openLook();
        app.launcher.BillingHost.update((app.launcher.BillingHost) lookup(app.launcher.LockScreenDefaults.class), new app.launcher.AccountInfo(
                java.util.UUID.randomUUID(), null, "user", new app.launcher.Entitlement(true, true, false), new app.launcher.AccountInfo.State(true), 0, "session"));
        java.io.File fonts = ((app.launcher.FontManager) lookup(app.launcher.FontManager.class)).fontsDir;
        fonts.mkdirs();
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/font/josefin_sans.ttf"), new java.io.File(fonts, "Handwriting.ttf").toPath());
        String hybrid = activity.getString(R.string.concatenation_hybrid_font, activity.getString(R.string.font_hybrid_mode), "%s",
                activity.getString(R.string.button_tap_to_change));
        SharedPreferences prefs = (SharedPreferences) lookup(SharedPreferences.class);
        fontRow(activity, "Handwriting").performClick();
        assertEquals(1, prefs.getInt("dralalio.launcher.key.FONT_TYPE", -1));
        fontRow(activity, String.format(hybrid, activity.getString(R.string.state_enabled))).performClick();
        button(activity, R.string.button_disable).performClick();
        assertFalse(prefs.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true));
        fontRow(activity, String.format(hybrid, activity.getString(R.string.state_disabled)));
    }

    /**
     * Paid (the test's own call), Add custom font's Choose font file opens the system's document picker: a picked file that
     * is no font is dropped and the invalid font error shows (the sheet is back after its OK); a picked font file is kept in
     * the app's fonts and set.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addCustomFontImportsThePickedFile() throws Exception {
        SettingsActivity activity = openLook();
        app.launcher.BillingHost.update((app.launcher.BillingHost) lookup(app.launcher.LockScreenDefaults.class), new app.launcher.AccountInfo(
                java.util.UUID.randomUUID(), null, "user", new app.launcher.Entitlement(true, true, false), new app.launcher.AccountInfo.State(true), 0, "session"));
        java.io.File font = new java.io.File(activity.getCacheDir(), "Handwriting.ttf");
        java.io.File notFont = new java.io.File(activity.getCacheDir(), "Notes.ttf");
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/font/josefin_sans.ttf"), font.toPath());
        java.nio.file.Files.write(notFont.toPath(), "notes".getBytes());
        java.io.File fonts = ((app.launcher.FontManager) lookup(app.launcher.FontManager.class)).fontsDir;
        SharedPreferences prefs = (SharedPreferences) lookup(SharedPreferences.class);
        row(activity, R.string.pref_font).performClick();
        for (java.io.File picked : new java.io.File[] {notFont, font}) {
            assertTrue(waitFor(() -> shownSheet() != null));
            button(activity, R.string.font_add_custom_font).performClick();
            button(activity, R.string.font_add_custom_font_button).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
            assertTrue(waitFor(() -> (started[0] = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null));
            assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, started[0].intent.getAction());
            Shadows.shadowOf(activity).receiveResult(started[0].intent, android.app.Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
            ShadowLooper.idleMainLooper();
            assertEquals(picked == font, new java.io.File(fonts, picked.getName()).exists());
            assertEquals(picked == font ? 1 : -1, prefs.getInt("dralalio.launcher.key.FONT_TYPE", -1));
            if (picked == notFont) {
                java.util.ArrayList<View> error = new java.util.ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(error, activity.getString(R.string.error_font_invalid), View.FIND_VIEWS_WITH_TEXT);
                assertEquals(1, error.size());
                button(activity, R.string.button_okay).performClick();
            }
        }
    }

    /**
     * Paid (the test's own call), with a custom font current: the font sheet's rows show their names in their own fonts,
     * and Add custom font shows its dialog alone (not the hybrid row's over it).
     */
    @Test
    public void addCustomFontOverACustomFontShowsOnlyItsDialog() throws Exception {
        SettingsActivity activity = openLook();
        paid();
        fontFile();
        fontRow(activity, "Handwriting").performClick();
        View launcherFont = fontRow(activity, activity.getString(R.string.font_family_niagara_pro));
        assertEquals(((app.launcher.FontManager) lookup(app.launcher.FontManager.class)).getJosefinSansTypeface(),
                ((TextView) launcherFont.findViewById(R.id.title)).getTypeface());
        assertEquals(android.graphics.Typeface.DEFAULT, ((TextView) sheetRow(activity, R.string.font_name_system).findViewById(R.id.title)).getTypeface());
        button(activity, R.string.font_add_custom_font).performClick();
        button(activity, R.string.font_add_custom_font_button);
        java.util.ArrayList<View> hybrid = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(hybrid, activity.getString(R.string.button_disable), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, hybrid.size());
    }

    /** A font file's row in the font sheet, long-pressed, opens its remove dialog (no tap's choice), whose OK deletes the file. */
    @Test
    public void aLongPressedFontFileIsRemoved() throws Exception {
        SettingsActivity activity = openLook();
        java.io.File file = fontFile();
        fontRow(activity, "Handwriting").performLongClick();
        button(activity, R.string.button_okay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(file.exists());
    }

    /** Pro for this test (its own call). */
    private static void paid() {
        app.launcher.BillingHost.update((app.launcher.BillingHost) lookup(app.launcher.LockScreenDefaults.class), new app.launcher.AccountInfo(
                java.util.UUID.randomUUID(), null, "user", new app.launcher.Entitlement(true, true, false), new app.launcher.AccountInfo.State(true), 0, "session"));
    }

    /** Handwriting.ttf (a font) put in the app's fonts. */
    private static java.io.File fontFile() throws java.io.IOException {
        java.io.File fonts = ((app.launcher.FontManager) lookup(app.launcher.FontManager.class)).fontsDir;
        fonts.mkdirs();
        return java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/font/josefin_sans.ttf"), new java.io.File(fonts, "Handwriting.ttf").toPath()).toFile();
    }

    /** Look > Font's sheet, opened: its row showing this text. */
    private static View fontRow(SettingsActivity activity, String text) throws InterruptedException {
        row(activity, R.string.pref_font).performClick();
        assertTrue(waitFor(() -> shownSheet() != null));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return (View) found.get(0).getParent();
    }

    /** Look > Text color and the icon pack sheet's Icon assistant show their sheets: dark text is stored; the assistant says what it does. */
    @Test
    public void theTextColorAndIconAssistantSheetsShow() throws Exception {
        SettingsActivity activity = openLook();
        row(activity, R.string.pref_on_wallpaper_color_mode).performClick();
        ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.text_color_dark).performClick();
        assertEquals(2, ((SharedPreferences) lookup(SharedPreferences.class)).getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0));
        row(activity, R.string.pref_icon_pack).performClick();
        assertTrue(waitFor(() -> shownSheet() != null));
        sheetRow(activity, R.string.icon_assistant).performClick();
        ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.icon_assistant_feature_auto_restore_title);
    }

    /** Look > Text color over a dark wallpaper: Dark, then Automatic; the row's summary names the light text home now uses. */
    @Test
    public void automaticAfterDarkNamesTheTextColorInUse() {
        SettingsActivity activity = openLook();
        for (int pick : new int[] {R.string.text_color_dark, R.string.text_color_automatic}) {
            row(activity, R.string.pref_on_wallpaper_color_mode).performClick();
            ShadowLooper.idleMainLooper();
            sheetRow(activity, pick).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.concatenation_dot, activity.getString(R.string.text_color_automatic), activity.getString(R.string.text_color_light)),
                ((TextView) row(activity, R.string.pref_on_wallpaper_color_mode)).getText().toString().split("\n")[1]);
    }

    /**
     * Look > Text color: Dark, then Light, shows on home once it (left below the settings) is back: its clock, and in search
     * over the wallpaper the typed text and a result's two lines.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenTextColorShowsOnHomesClockAndInSearch() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication(), "com.example.books", "Magnolia Books");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = openLook();
        for (int[] pick : new int[][] {{R.string.text_color_dark, 0xDE000000}, {R.string.text_color_light, Color.WHITE}}) {
            row(activity, R.string.pref_on_wallpaper_color_mode).performClick();
            ShadowLooper.idleMainLooper();
            sheetRow(activity, pick[0]).performClick();
            ShadowLooper.idleMainLooper();
            home.restart().resume();
            assertTrue(waitFor(() -> home.get().findViewById(R.id.clock) != null
                    && ((TextView) home.get().findViewById(R.id.clock)).getCurrentTextColor() == pick[1]));
            assertTrue(waitFor(() -> ((TextView) home.get().findViewById(R.id.toolbar_text)).getCurrentTextColor() == pick[1]));
            ((TextView) home.get().findViewById(R.id.toolbar_text)).setText("magn");
            assertTrue(waitFor(() -> {
                java.util.ArrayList<View> found = new java.util.ArrayList<>();
                home.get().findViewById(R.id.recycler_view).findViewsWithText(found, "Magnolia Books", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty() && ((TextView) found.get(0)).getCurrentTextColor() == pick[1]
                        && ((TextView) ((View) found.get(0).getParent()).findViewById(R.id.secondary_text_view)).getCurrentTextColor() == pick[1];
            }));
            ((TextView) home.get().findViewById(R.id.toolbar_text)).setText("");
            home.pause().stop();
        }
    }

    /**
     * Look > Background color: BACK over its sheet and its black switch throw nothing; Dark makes home and the settings
     * anew in the dark theme, and a settings page opened then is black.
     */
    @Test
    public void theChosenBackgroundColorShowsOnHomeAndInTheSettings() {
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            row(settings.get(), R.string.pref_category_look).performClick();
            for (int pick : new int[] {0, R.string.pref_use_black_as_dark_theme, R.string.background_color_dark}) {
                row(settings.get(), R.string.pref_background_color_mode).performClick();
                ShadowLooper.idleMainLooper();
                if (pick == 0) {
                    settings.get().onBackPressed();
                } else {
                    sheetRow(settings.get(), pick).performClick();
                }
                ShadowLooper.idleMainLooper();
            }
            assertEquals(java.util.Collections.emptyList(), thrown);
            for (android.app.Activity screen : new android.app.Activity[] {home.get(), settings.get()}) {
                assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            }
            SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            assertEquals(Color.BLACK, ((ColorDrawable) again.getWindow().getDecorView().getBackground()).getColor());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }

    /**
     * Look > Icon pack: "Get more icon packs" searches the store; "Edit icons individually" switches home to its custom-icon
     * screen and goes home, where it shows.
     */
    @Test
    public void theIconPackSheetsStoreAndEditRowsAct() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = openLook();
        org.robolectric.shadows.ShadowApplication started = Shadows.shadowOf(activity.getApplication());
        row(activity, R.string.pref_icon_pack).performClick();
        assertTrue(waitFor(() -> shownSheet() != null));
        sheetRow(activity, R.string.dialog_title_get_more_icon_packs).performClick();
        assertEquals("market", started.getNextStartedActivity().getData().getScheme());
        row(activity, R.string.pref_icon_pack).performClick();
        assertTrue(waitFor(() -> shownSheet() != null));
        sheetRow(activity, R.string.edit_icons_individually).performClick();
        assertTrue(((ScreenHost) lookup(ScreenHost.class)).getCurrentScreen() instanceof app.launcher.IconsOverviewPage);
        android.content.Intent goHome = started.getNextStartedActivity();
        assertTrue(goHome.hasCategory(android.content.Intent.CATEGORY_HOME));
        home.newIntent(goHome).restart().start().resume();
        assertTrue(((ScreenHost) lookup(ScreenHost.class)).getCurrentScreen() instanceof app.launcher.IconsOverviewPage);
    }

    /**
     * Look > Icon pack: an installed pack chosen on its sheet holds when the app starts anew (home destroyed, the registry
     * closed, home started over the same database and settings): home starts, and its drawer shows the app the pack maps
     * with the pack's icon (solid red).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenIconPackHoldsWhenTheAppStartsAnew() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, "com.example.alpha", "Alpha", null);
        TestDevice.install(app, "com.example.pack", "Red Pack", TestDevice.buildIconPack(java.nio.file.Files.createTempDirectory("pack").toFile()));
        java.util.function.Predicate<HomeActivity> alphaRed = screen -> {
            Bitmap icon = shownIcon(screen, "Alpha");
            return icon != null && icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) == Color.RED;
        };
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) lookup(AppMapHolder.class);
        assertTrue(waitFor(() -> model.getVisibleApps().size() == 2));
        SettingsActivity activity = openLook();
        row(activity, R.string.pref_icon_pack).performClick();
        java.util.ArrayList<View> pack = new java.util.ArrayList<>();
        assertTrue(waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(pack, "Red Pack", View.FIND_VIEWS_WITH_TEXT);
            return !pack.isEmpty();
        }));
        ((View) pack.get(0).getParent()).performClick();
        home.get().largeFab.performClick();
        assertTrue(waitFor(() -> alphaRed.test(home.get())));

        activity.finish();
        home.pause().stop().destroy();
        TestDevice.reset();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.largeFab.performClick();
        assertTrue(waitFor(() -> alphaRed.test(again)));
    }

    /** "Edit icons individually" opens its page on home: the page's header starts below the search toolbar. */
    @Test
    public void theEditIconsPageStartsBelowTheToolbar() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity activity = openLook();
        row(activity, R.string.pref_icon_pack).performClick();
        assertTrue(waitFor(() -> shownSheet() != null));
        sheetRow(activity, R.string.edit_icons_individually).performClick();
        View root = home.getWindow().getDecorView();
        java.util.ArrayList<View> header = new java.util.ArrayList<>();
        assertTrue(waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.findViewsWithText(header, activity.getString(R.string.edit_icons_individually), View.FIND_VIEWS_WITH_TEXT);
            return !header.isEmpty();
        }));
        View toolbar = home.findViewById(R.id.toolbar_box);
        int[] toolbarAt = new int[2], headerAt = new int[2];
        toolbar.getLocationInWindow(toolbarAt);
        header.get(0).getLocationInWindow(headerAt);
        assertTrue(headerAt[1] + " " + toolbarAt[1], headerAt[1] >= toolbarAt[1] + toolbar.getHeight());
    }

    /** The icon size slider, moved to its end, reads 150% and stores it; home's icon and then the drawer's are drawn larger. */
    @Test
    public void theIconSizeSliderSizesTheIconsOnHomeAndInTheDrawer() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication(), "com.example.round", "Round");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) lookup(AppMapHolder.class);
        assertTrue(waitFor(() -> model.getVisibleApps().size() == 1));
        ((FeedStore) lookup(FeedStore.class)).starred.saveItems(model.getVisibleApps(), true);
        assertTrue(waitFor(() -> iconView(home, "Round") != null));
        int before = iconView(home, "Round").getWidth();
        SettingsActivity activity = openLook();
        View sizeRow = row(activity, R.string.pref_icon_size);
        ViewGroup list = (ViewGroup) sizeRow.getParent();
        android.widget.SeekBar slider = (android.widget.SeekBar) list.getChildAt(list.indexOfChild(sizeRow) + 1);
        slider.setProgress(slider.getMax());
        assertTrue(((TextView) sizeRow).getText().toString().endsWith("150%"));
        assertEquals(150, ((SharedPreferences) lookup(SharedPreferences.class)).getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100));
        assertTrue(waitFor(() -> iconView(home, "Round") != null && iconView(home, "Round").getWidth() > before));
        home.largeFab.performClick();
        assertTrue(waitFor(() -> iconView(home, "Round") != null && iconView(home, "Round").getWidth() > before));
    }

    /** The icon view of the home activity's shown row with this label, laid out; null while there is none. */
    private static ImageView iconView(HomeActivity home, String label) {
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View text : found) {
            ImageView icon = ((View) text.getParent()).findViewById(R.id.icon_image_view);
            if (icon != null && icon.isShown()) {
                return icon;
            }
        }
        return null;
    }

    /** The sheet shown on the dialog manager; null while there is none. */
    private static View shownSheet() {
        app.launcher.DialogSheetBase sheet = ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).shownSheet;
        return sheet == null ? null : sheet.rootView;
    }

    /** The icon that the home activity's shown row with this label draws, laid out; null while there is none. */
    private static Bitmap shownIcon(HomeActivity home, String label) {
        ImageView icon = iconView(home, label);
        return icon != null && icon.getDrawable() instanceof BitmapHolderDrawable ? ((BitmapHolderDrawable) icon.getDrawable()).bitmap : null;
    }

    /** Runs the main looper until the condition holds (the icons are drawn in the background). */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Unpaid, the Pro row (hide status bar) shows the feature preview; its purchase button opens the Pro screen. */
    @Test
    public void aProRowOpensTheProScreen() {
        SettingsActivity activity = openLook();
        row(activity, R.string.pref_hide_status_bar).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(R.string.purchase_pro_unlock_feature), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), started.getComponent().getClassName());
    }

    /** With the remote "show Pro badge" setting on, an unpaid user's Pro row carries the Pro badge before its title. */
    @Test
    public void proRowsShowTheBadge() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        ((app.launcher.SettingsStore4) lookup(app.launcher.SettingsStore3.class)).preferences.edit().putString("show_pro_features_badge", "true").commit();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        SettingsActivity activity = openLook();
        CharSequence text = ((TextView) row(activity, R.string.pref_hide_status_bar)).getText();
        assertTrue(text instanceof android.text.Spanned
                && ((android.text.Spanned) text).getSpans(0, 1, app.launcher.DrawableSpan.class).length == 1);
    }

    /** Opened from home as a user would, the settings root lists the look and advanced pages; the advanced page's rows act. */
    @Test
    public void advancedPageOpensAndItsRowsAct() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_look);
        row(activity, R.string.pref_advanced).performClick();
        android.app.Application app = activity.getApplication();
        row(activity, R.string.pref_select_home).performClick();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getAction());
        row(activity, R.string.pref_app_info).performClick();
        android.content.Intent info = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        org.junit.Assert.assertEquals("package:dralalio.launcher", info.getDataString());
        // Uninstall shows the uninstall sheet first (contact us, uninstall).
        row(activity, R.string.uninstall_launcher).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(R.string.pref_contact_us), View.FIND_VIEWS_WITH_TEXT);
        org.junit.Assert.assertEquals(1, rows.size());
    }

    /**
     * Advanced's double tap to lock switch, with the lock service off: switching on shows the lock screen dialog, whose
     * "I understand" turns it on (home's double tap reads it) and opens the accessibility settings; it switches off again.
     */
    @Test
    public void doubleTapToLockSwitchesOnThroughItsDialogAndOff() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.launcher.LockScreenController lock = (app.launcher.LockScreenController) ((dralalio.launcher.scrollbar.ScrollbarView)
                home.findViewById(R.id.scrollbar_view)).scrollbar.tapDetector.controller;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_advanced).performClick();
        View toggle = row(activity, R.string.pref_double_tap_to_lock);
        toggle.performClick();
        assertFalse(((Checkable) toggle).isChecked() || lock.doubleTapEnabled);
        button(activity, R.string.button_i_understand).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((Checkable) toggle).isChecked() && lock.doubleTapEnabled);
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS",
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        toggle.performClick();
        assertFalse(((Checkable) toggle).isChecked() || lock.doubleTapEnabled);
    }

    /**
     * Advanced -> Analytics: the wellbeing row opens the wellbeing sheet; "Count me in" joins, and for the joined user
     * "Request my data" asks the backend stand-in, which refuses it (no data of this install yet): the data request's
     * own dialog says nothing was processed yet, with OK.
     */
    @Test
    public void analyticsWellbeingRowRequestsMyData() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            SettingsActivity activity = openAnalytics();
            TestDevice.beginBehindLifetimeCheck();
            sheetRow(activity, R.string.digital_wellbeing_initiative).performClick();
            button(activity, R.string.button_count_me_in).performClick();
            assertTrue(((SharedPreferences) lookup(SharedPreferences.class)).getBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", false));
            ShadowLooper.idleMainLooper();
            sheetRow(activity, R.string.digital_wellbeing_initiative).performClick();
            button(activity, R.string.analytics_request_data).performClick();
            String answer = activity.getString(R.string.analytics_request_data_nothing_processed);
            assertTrue(waitFor(() -> { java.util.ArrayList<View> shown = new java.util.ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(shown, answer, View.FIND_VIEWS_WITH_TEXT);
                return !shown.isEmpty(); }));
            app.launcher.DialogBuilder dialog = ((app.launcher.DialogHost) ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).currentDialog()).builder;
            assertEquals(activity.getString(R.string.analytics_request_data), String.valueOf(dialog.title));
            assertEquals(activity.getString(R.string.button_okay), String.valueOf(dialog.message));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /**
     * Advanced -> Analytics: the reports row opens the reports dialog; its Enable stores analytics on. Its Disable turns
     * the wellbeing analytics off too, and the sheet's wellbeing switch shows it.
     */
    @Test
    public void analyticsReportsDialogStoresTheChoice() {
        SettingsActivity activity = openAnalytics();
        SharedPreferences prefs = (SharedPreferences) lookup(SharedPreferences.class);
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        sheetRow(activity, R.string.share_error_and_usage_reports).performClick();
        button(activity, R.string.button_enable).performClick();
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        sheetRow(activity, R.string.digital_wellbeing_initiative).performClick();
        button(activity, R.string.button_count_me_in).performClick();
        ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.share_error_and_usage_reports).performClick();
        button(activity, R.string.button_disable).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", true));
        assertFalse(sheetRow(activity, R.string.digital_wellbeing_initiative).isActivated());
    }

    /** The wellbeing sheet's rows scroll; its last button stays whole on screen below them. */
    @Test
    public void theWellbeingSheetsButtonsStayOnScreen() {
        SettingsActivity activity = openAnalytics();
        sheetRow(activity, R.string.digital_wellbeing_initiative).performClick();
        ShadowLooper.idleMainLooper();
        View learnMore = button(activity, R.string.button_learn_more);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(learnMore.getGlobalVisibleRect(shown) && shown.height() == learnMore.getHeight());
    }

    /**
     * Advanced's privacy policy and terms rows, and the wellbeing sheet's "Learn more", each open their page (a VIEW
     * intent of the page's address) rather than toasting "Something went wrong".
     */
    @Test
    public void thePolicyRowsAndLearnMoreOpenTheirPages() {
        SettingsActivity activity = openAnalytics();
        sheetRow(activity, R.string.digital_wellbeing_initiative).performClick();
        button(activity, R.string.button_learn_more).performClick();
        row(activity, R.string.terms_privacy_policy).performClick();
        row(activity, R.string.terms_terms_of_service).performClick();
        // The last started first.
        for (String page : new String[] {"https://app.example/tos", "https://app.example/privacy",
                "https://help.vendor.example/article/120-digital-wellbeing-initiative"}) {
            android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
            assertEquals(page, opened.getDataString());
        }
    }

    /**
     * A tap outside the analytics sheet, on the device settings row above it, closes the sheet and opens no page; outside
     * the reports dialog, which its flags keep open, it is taken without effect.
     */
    @Test
    public void aTapOutsideASheetReachesNothingBeneath() {
        SettingsActivity activity = openAnalytics();
        tapOn(activity, row(activity, R.string.pref_device_settings));
        assertEquals(null, shownSheet());
        row(activity, R.string.analytics).performClick();
        ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.share_error_and_usage_reports).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = shownSheet();
        tapOn(activity, row(activity, R.string.pref_device_settings));
        assertEquals(dialog, shownSheet());
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /** Lays the window out at 320x470 and taps it at the middle of the view. */
    private static void tapOn(SettingsActivity activity, View view) {
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 470);
        android.graphics.Rect at = new android.graphics.Rect();
        assertTrue(view.getGlobalVisibleRect(at));
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** Home started, then left for the settings (it stops): the advanced page with its analytics sheet shown. */
    private static SettingsActivity openAnalytics() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_advanced).performClick();
        row(activity, R.string.analytics).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The shown dialog's or sheet's button of the given text. */
    private static View button(SettingsActivity activity, int text) {
        ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        buttons.removeIf(view -> !((TextView) view).getText().toString().equals(activity.getString(text)));
        org.junit.Assert.assertEquals(activity.getString(text), 1, buttons.size());
        return buttons.get(0);
    }

    /**
     * The root's home widget row opens the home widget sheet, drawn once though home is started too; BACK on home closes
     * it and no screen draws it any more. Its clock switch reaches DeviceProfile (the favourites' top padding follows
     * it); without notification access the media player row opens the access settings.
     */
    @Test
    public void homeWidgetSheetOpensAndItsRowsAct() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_home_widget).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, sheetsTitled(R.string.pref_category_home_widget, home, activity));
        home.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, sheetsTitled(R.string.pref_category_home_widget, home, activity));
        row(activity, R.string.pref_category_home_widget).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.launcher.DeviceProfile profile = (app.launcher.DeviceProfile) lookup(app.launcher.DeviceProfile.class);
        assertTrue(profile.showClock);
        sheetRow(activity, R.string.pref_show_clock).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(profile.showClock);
        // A tapped row closes the sheet.
        row(activity, R.string.pref_category_home_widget).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.pref_media_player).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * A Home press from the settings showing their home widget sheet (home brought back as the system does it) closes the
     * sheet: home's own sheet (the round button's options) then closes on BACK with nothing left, and no screen draws the
     * settings' sheet; the settings, shown again, open it from their row.
     */
    @Test
    public void aHomePressFromTheSettingsLeavesNoSheetOfTheirsForHome() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        row(settings.get(), R.string.pref_category_home_widget).performClick();
        ShadowLooper.idleMainLooper();
        settings.pause();
        home.restart().start().newIntent(new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_HOME)).resume();
        settings.stop();
        home.get().getLargeFab().performLongClick();
        dralalio.launcher.dialog.DialogManagerImpl dialogs = (dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class);
        assertTrue(waitFor(() -> dialogs.currentDialog() != null));
        home.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertNull(dialogs.currentDialog());
        assertEquals(0, sheetsTitled(R.string.pref_category_home_widget, home.get(), settings.get()));
        home.pause().stop();
        settings.restart().start().resume();
        row(settings.get(), R.string.pref_category_home_widget).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, sheetsTitled(R.string.pref_category_home_widget, home.get(), settings.get()));
    }

    /**
     * Home's round button options open as the settings start over home: Look > Background color > Dark, then Light, and
     * so on, makes both screens anew each time (AppCompat's order of them varies), and no row of home's sheet comes into
     * the new settings' window; the settings' home widget sheet closed with BACK leaves their page with nothing of home's,
     * their row opens the sheet again; BACK twice leaves the settings, and home, shown again, has its options there.
     */
    @Test
    public void homesSheetStaysInHomeUnderTheSettingsSheets() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().getLargeFab().performLongClick();
        dralalio.launcher.dialog.DialogManagerImpl dialogs = (dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class);
        assertTrue(waitFor(() -> dialogs.shownSheet instanceof app.launcher.AppOptionsSheet));
        home.pause();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        home.stop();
        for (int i = 0; i < 8; i++) {
            SettingsActivity before = settings.get();
            row(before, R.string.pref_category_look).performClick();
            row(before, R.string.pref_background_color_mode).performClick();
            ShadowLooper.idleMainLooper();
            sheetRow(before, i % 2 == 0 ? R.string.text_color_dark : R.string.text_color_light).performClick();
            assertTrue(waitFor(() -> settings.get() != before));
            assertEquals("switch " + i, 0, homesRows(settings.get()));
        }
        for (int i = 0; i < 2; i++) {
            row(settings.get(), R.string.pref_category_home_widget).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(1, sheetsTitled(R.string.pref_category_home_widget, home.get(), settings.get()));
            settings.get().onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(0, homesRows(settings.get()));
        }
        settings.get().onBackPressed();
        assertTrue(settings.get().isFinishing());
        settings.pause();
        home.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogs.shownSheet instanceof app.launcher.AppOptionsSheet && dialogs.shownSheet.owner == home.get());
    }

    /** The rows of home's options sheet (its Google button row) in the screen's window. */
    private static int homesRows(android.app.Activity screen) {
        java.util.ArrayList<View> homes = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(homes, screen.getString(R.string.pref_google_button), View.FIND_VIEWS_WITH_TEXT);
        return homes.size();
    }

    /**
     * Home started with a favourite, then left for the settings: the home widget sheet's "Move home widget" row brings
     * home to the front, which shows the bar where the space above the favourites ends. A drag moves the bar and the
     * favourite with it, and the place is stored; BACK takes the bar away, and the favourite stays there, also after a
     * restart.
     */
    @Test
    public void moveHomeWidgetMovesTheFavouritesAndKeepsThePlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.install(app, "com.example.mail", "Mail");
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) lookup(AppMapHolder.class);
        assertTrue(waitFor(() -> model.getVisibleApps().size() == 1));
        ((FeedStore) lookup(FeedStore.class)).starred.saveItems(model.getVisibleApps(), true);
        assertTrue(waitFor(() -> favouriteTop(home.get()) > 0));
        int top = favouriteTop(home.get());
        home.pause().stop();
        org.robolectric.android.controller.ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        row(settings.get(), R.string.pref_category_home_widget).performClick();
        ShadowLooper.idleMainLooper();
        sheetRow(settings.get(), R.string.pref_move_home_widget).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(Shadows.shadowOf(app).getNextStartedActivity().hasCategory(android.content.Intent.CATEGORY_HOME));
        settings.pause().stop();
        home.restart().start().resume();
        assertTrue(waitFor(() -> home.get().findViewById(R.id.line) != null));
        View bar = (View) home.get().findViewById(R.id.line).getParent();
        assertTrue(waitFor(() -> (int) (bar.getY() + bar.getHeight() / 2f) == top));

        View root = home.get().getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, top, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, 100, top + 100, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, 100, top + 100, 0));
        assertTrue(waitFor(() -> favouriteTop(home.get()) == top + 100));
        assertEquals((top + 100f) / top, ((SharedPreferences) lookup(SharedPreferences.class))
                .getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1f), 0.01f);
        home.get().onBackPressed();
        assertTrue(waitFor(() -> home.get().findViewById(R.id.line) == null));
        assertEquals(top + 100, favouriteTop(home.get()));

        closeRegistry();
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> favouriteTop(restarted) == top + 100));
    }

    /** The top of home's favourite row (its label's row) in the window, once it is laid out; -1 while there is none. */
    private static int favouriteTop(HomeActivity home) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        home.findViewById(R.id.recycler_view).findViewsWithText(found, "Mail", View.FIND_VIEWS_WITH_TEXT);
        int[] location = new int[2];
        if (found.isEmpty()) {
            return -1;
        }
        ((View) found.get(0).getParent()).getLocationInWindow(location);
        return location[1];
    }

    /**
     * Unpaid, the home widget sheet's battery switch shows its Pro preview (the battery as home shows it) and stores
     * nothing; BACK closes the preview (back to the sheet), and its unlock button opens the Pro screen.
     */
    @Test
    public void theBatterySwitchShowsItsProPreview() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_home_widget).performClick();
        ShadowLooper.idleMainLooper();
        Object homeWidgetSheet = ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).currentDialog();
        for (boolean back : new boolean[] {true, false}) {
            sheetRow(activity, R.string.pref_show_battery).performClick();
            View unlock = button(activity, R.string.purchase_pro_unlock_feature);
            org.junit.Assert.assertNotNull(activity.findViewById(R.id.at_a_glance_battery));
            if (back) {
                activity.onBackPressed();
                ShadowLooper.idleMainLooper();
                assertEquals(homeWidgetSheet, ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).currentDialog());
            } else {
                unlock.performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(),
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((SharedPreferences) lookup(SharedPreferences.class)).contains("dralalio.launcher.key.SHOW_BATTERY"));
    }

    /**
     * With the notification listener bound and access given, the root's notifications page opens: its notifications row
     * shows the notifications sheet, its summary row the summary sheet, which draws its batching buttons.
     */
    @Test
    public void notificationsPageOpensTheNotificationAndSummarySheets() {
        SettingsActivity activity = openNotifications();
        row(activity, R.string.notifications).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.pref_notification_previews);
        row(activity, R.string.notification_summary).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.notification_summary_no_missing_out);
        sheetRow(activity, R.string.button_keep_disabled);
    }

    /** The notifications sheet's summary switch, turned on with the listener bound, starts batching. */
    @Test
    public void theSummarySwitchStartsBatching() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SettingsActivity activity = openNotifications();
        row(activity, R.string.notifications).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The page has a row of that title too: the sheet's own tile is the one.
        java.util.ArrayList<View> tiles = new java.util.ArrayList<>();
        ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).shownSheet.rootView
                .findViewsWithText(tiles, activity.getString(R.string.notification_summary), View.FIND_VIEWS_WITH_TEXT);
        ((View) tiles.get(0).getParent()).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((SharedPreferences) lookup(SharedPreferences.class)).getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false));
        org.junit.Assert.assertNotNull(dralalio.launcher.notification.NotificationListener.getListener().summaryBatcher);
    }

    /** A shown sheet (the notifications sheet) lies at the bottom of its host, on an opaque panel. */
    @Test
    public void aShownSheetLiesAtTheBottomOnAPanel() {
        SettingsActivity activity = openNotifications();
        row(activity, R.string.notifications).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View sheet = ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).shownSheet.rootView;
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        assertTrue(sheet.getTop() > 0);
        assertEquals(activity.getRootView().getHeight(), sheet.getBottom());
        assertEquals(255, Color.alpha(((ColorDrawable) sheet.getBackground()).getColor()));
    }

    /** A message longer than the window (a command's report) scrolls within its sheet; the sheet's button stays on screen. */
    @Test
    public void aLongMessageLeavesTheSheetsButtonOnScreen() {
        SettingsActivity activity = openLook();
        app.launcher.DialogController.showDialog((app.launcher.DialogManager) lookup(app.launcher.DialogManager.class),
                new app.launcher.InfoDialog("Notification log", 0, "a line of the report\n".repeat(200)));
        ShadowLooper.idleMainLooper();
        View sheet = ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).shownSheet.rootView;
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View close = sheet.findViewById(R.id.button_positive);
        assertEquals(activity.getString(R.string.button_close), ((TextView) close).getText().toString());
        assertTrue(close.getHeight() > 0);
        assertTrue(sheet.getTop() + close.getBottom() <= activity.getRootView().getHeight());
        assertTrue(((View) sheet.findViewById(R.id.content_text_view).getParent()).canScrollVertically(1));
    }

    /** The dots switch turned on asks for access in the dialog; its Enable turns the dots on, and the switch shows on. */
    @Test
    public void theDotsSwitchShowsTheValueTheDialogStored() {
        SettingsActivity activity = openNotifications();
        View dots = row(activity, R.string.notification_onboarding_title);
        dots.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(((Checkable) dots).isChecked());
        TextView enable = ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).shownSheet.rootView.findViewById(R.id.button_positive);
        assertEquals(activity.getString(R.string.button_enable), enable.getText().toString());
        enable.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((SharedPreferences) lookup(SharedPreferences.class)).getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false));
        assertTrue(((Checkable) dots).isChecked());
    }

    /** Home started, the notification listener bound as the system binds it (access given), the settings' notifications page. */
    private static SettingsActivity openNotifications() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new android.content.ComponentName(app, dralalio.launcher.notification.NotificationListener.class).flattenToString());
        Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get().onListenerConnected();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.notifications).performClick();
        return activity;
    }

    /** How many sheets titled so the screens draw. */
    private static int sheetsTitled(int title, android.app.Activity... screens) {
        int sheets = 0;
        for (android.app.Activity screen : screens) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(title), View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(view -> view.getId() != R.id.header_text_view);
            sheets += found.size();
        }
        return sheets;
    }

    /** A shown sheet's row whose title is the given text. */
    private static View sheetRow(SettingsActivity activity, int title) {
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        rows.removeIf(view -> !((TextView) view).getText().toString().equals(activity.getString(title)));
        org.junit.Assert.assertEquals(activity.getString(title), 1, rows.size());
        return (View) rows.get(0).getParent();
    }

    /**
     * The root's links page lists LinkClickListener's rows; Discord views its address, Share opens the chooser with the
     * store link, Rate (no store on the device) says it is not available, Contact us mails the support address.
     */
    @Test
    public void linksPageRowsStartTheirIntents() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_links).performClick();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        row(activity, R.string.pref_discord).performClick();
        assertEquals(activity.getString(R.string.discord_link), shadow.getNextStartedActivity().getDataString());
        row(activity, R.string.pref_share).performClick();
        android.content.Intent chooser = shadow.getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT))
                .getStringExtra(android.content.Intent.EXTRA_TEXT).contains(activity.getString(R.string.play_store_link)));
        row(activity, R.string.pref_rate).performClick();
        assertEquals(activity.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        row(activity, R.string.pref_contact_us).performClick();
        assertEquals(activity.getString(R.string.support_mail_address), shadow.getNextStartedActivity().getData().getSchemeSpecificPart());
        for (int title : new int[] {R.string.pref_translations, R.string.pref_credits, R.string.pref_press_kit, R.string.pref_twitter,
                R.string.pref_medium, R.string.pref_telegram, R.string.pref_reddit}) {
            row(activity, title);
        }
    }

    /**
     * The links page's Credits opens the credits page, which begins a screen's height down: scrolled up, the remote settings'
     * lists in their order, an empty one left out; a double tap on the row opens one page.
     */
    @Test
    public void creditsRowOpensTheCreditsPage() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("remote_settings", 0).edit()
                .putString("credits_translators", "[\"Cy;\"]").putString("credits_team_members", "[\"Ann;*\"]").commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_links).performClick();
        View credits = row(activity, R.string.pref_credits);
        credits.performClick();
        credits.performClick();
        ShadowLooper.idleMainLooper();
        tapOn(activity, activity.controller.contentView);
        java.util.List<String> shown = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                ((ViewGroup) ((ViewGroup) activity.controller.contentView).getChildAt(0)).getChildAt(0);
        list.scrollBy(0, list.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.header_text_view);
            if (text != null && text.getText().length() > 1) {
                shown.add(text.getText().toString());
            }
        }
        assertEquals(java.util.List.of("Credits", "Team", "*  Ann", "Translators", "Cy", "Special thanks", "\u2728  You",
                "\ud83c\udde9\ud83c\uddea  Made in Germany"), shown);
        // A double tap opened one page: back returns to the links page.
        activity.onBackPressed();
        row(activity, R.string.pref_reddit);
    }

    private static SettingsActivity openLook() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_look).performClick();
        return activity;
    }

    private static Object lookup(Class type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** The shown page's row whose text starts with the title. */
    private static View row(SettingsActivity activity, int title) {
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.controller.contentView).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i);
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(activity.getString(title))) {
                return view;
            }
        }
        throw new AssertionError("no row " + activity.getString(title));
    }
}
