/*
 * Runs the launcher under Robolectric with native graphics, using apps and a fake icon pack
 * installed through TestDevice, to check icon rendering and how an applied pack reaches the app
 * model, the review page and shortcut icons. Components are taken from the app's root dependency
 * scope by class key. Loading, the apply dialog and icon creation finish through background work,
 * so each step polls with waitFor, which idles the main looper until a condition holds. Colours
 * are compared at the bitmap centre.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackApplyTest {
    /**
     * The pack's package name is used both to install the fake pack and as the extra that
     * ApplyIconPackActivity reads.
     */
    private static final String PACK = "com.example.pack";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final UserHandle user = Process.myUserHandle();

    /**
     * Runs before and after every test, so installs made by one test do not carry into the next.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /** An app's tall icon (half as wide as high) keeps its shape in the rendered icon: centred, with clear sides. */
    @Test
    public void aTallIconKeepsItsShape() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        IconRendererImpl renderer = (IconRendererImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(IconRendererImpl.class), null);
        // A 50×100 solid red source, half as wide as it is tall.
        Bitmap tall = Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.RED);
        Bitmap icon;
        // Holds the renderer's monitor for the call, which keeps out any other code that
        // synchronizes on the renderer.
        synchronized (renderer) {
            icon = renderer.createIconBitmap(new BitmapDrawable(app.getResources(), tall), false);
        }
        // Both coordinates come from the width. At size 100, (50, 50) must be red and (10, 50), a
        // tenth of the way in from the left edge, must be clear; a stretched icon would fill that
        // point.
        int size = icon.getWidth();
        assertEquals(Color.RED, icon.getPixel(size / 2, size / 2));
        assertEquals(Color.TRANSPARENT, icon.getPixel(size / 10, size / 2));
    }

    /**
     * An installed icon pack applied from ApplyIconPackActivity (the intent's package name): once the apply dialog is
     * confirmed, the app its appfilter maps shows the pack's drawable (solid red) in the app model, an app it doesn't
     * map keeps its own icon.
     */
    @Test
    public void appliedPackGivesAMappedAppThePacksIcon() throws Exception {
        // alpha is the app the pack maps and beta is the one it doesn't, as the later colour
        // checks show.
        TestDevice.install(app, "com.example.alpha", "Alpha", null);
        TestDevice.install(app, "com.example.beta", "Beta", null);
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetStateStore model = (WidgetStateStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(AppMapHolder.class), null);
        // Finding the pack's own entry shows the model has loaded. Before the apply, alpha's
        // centre must not already be red.
        assertTrue(waitFor(() -> app(model, PACK) != null));
        assertNotEquals(Color.RED, centre(app(model, "com.example.alpha")));

        Intent intent = new Intent(app, ApplyIconPackActivity.class).putExtra("packageName", PACK);
        ActivityController<ApplyIconPackActivity> apply = Robolectric.buildActivity(ApplyIconPackActivity.class, intent).setup();
        // The apply dialog shows the pack; its okay button applies it.
        assertTrue(waitFor(() -> click(apply.get().getRootView(), app.getString(R.string.button_okay))));

        // The entry can be missing while the model reloads, so a null entry counts as not yet
        // done.
        assertTrue(waitFor(() -> {
            IconPackInfo current = app(model, "com.example.alpha");
            return current != null && centre(current) == Color.RED;
        }));
        // The one-element array lets the lambda hand back the entry it found.
        IconPackInfo[] beta = new IconPackInfo[1];
        assertTrue(waitFor(() -> (beta[0] = app(model, "com.example.beta")) != null));
        assertNotEquals(Color.RED, centre(beta[0]));
        // The manager reporting this package confirms the pack was stored as the applied one.
        assertEquals(PACK, ((IconPackManager) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(IconPackManager.class), null))
                .getIconPackPackage());

        // The page "Review changes" opens (after an icon assistant's apply) lists the apps one by one; a tap on one opens
        // its change-icon sheet.
        ScreenHost screens = home.screenController;
        ((launcher.IconLoader) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(launcher.IconLoader.class), null)).observeIconPacks(screens);
        // Waits for IconsOverviewPage with more than two items, then steps past any leading items
        // that are not PackageInfoItem to reach the first app row.
        assertTrue(waitFor(() -> screens.currentScreen instanceof IconsOverviewPage && screens.itemStore.getItems().size() > 2));
        int row = 0;
        while (!(screens.itemStore.getItems().get(row) instanceof PackageInfoItem)) {
            row++;
        }
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.recycler_view);
        // A manual 480×800 measure and layout makes the RecyclerView bind its view holders;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(list.findViewHolderForAdapterPosition(row).itemView.performClick());
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        // The sheet's expected title is the change_app_icon string formatted with that row's app
        // label.
        String title = app.getString(R.string.change_app_icon, ((PackageInfoItem) screens.itemStore.getItems().get(row)).getApp().label);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The sheet opens asynchronously, so shownSheet is polled. found accumulates across polls,
        // so once a match is seen the wait succeeds.
        assertTrue(waitFor(() -> {
            if (dialogs.shownSheet != null) {
                dialogs.shownSheet.rootView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        }));
    }

    /**
     * Under an applied pack that doesn't map the app, each of its shortcuts keeps its own stored icon (the one published
     * first, with no icon of its own, the link glyph; the next, a green one, its green), and the one with no icon of its
     * own shows the stored one.
     */
    @Test
    public void eachShortcutOfAnAppKeepsItsOwnIconUnderAPack() throws Exception {
        // Only the unmapped beta is installed. Shortcuts are published only after the manager
        // reports that the pack has been applied.
        TestDevice.install(app, "com.example.beta", "Beta", null);
        TestDevice.install(app, PACK, "Red Pack", TestDevice.buildIconPack(folder.getRoot()));
        Robolectric.buildActivity(HomeActivity.class).setup();
        WidgetStateStore model = (WidgetStateStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(AppMapHolder.class), null);
        assertTrue(waitFor(() -> app(model, PACK) != null));
        Intent intent = new Intent(app, ApplyIconPackActivity.class).putExtra("packageName", PACK);
        ActivityController<ApplyIconPackActivity> apply = Robolectric.buildActivity(ApplyIconPackActivity.class, intent).setup();
        assertTrue(waitFor(() -> click(apply.get().getRootView(), app.getString(R.string.button_okay))));
        IconPackManager packs = (IconPackManager) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(IconPackManager.class), null);
        assertTrue(waitFor(() -> PACK.equals(packs.getIconPackPackage())));

        TestDevice.shortcut(app, "com.example.beta", "lights", "Nordlys i kveld", android.content.pm.ShortcutInfo.FLAG_DYNAMIC);
        // One stored row appears even though this shortcut was published without an icon of its
        // own.
        assertTrue(waitFor(() -> storedIcons().size() == 1));
        Bitmap green = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // The green icon is set by reflection on mIcon of the object TestDevice.shortcut returns
        // for the second shortcut.
        ReflectionHelpers.setField(TestDevice.shortcut(app, "com.example.beta", "map", "Kart Lyngen", android.content.pm.ShortcutInfo.FLAG_DYNAMIC),
                "mIcon", android.graphics.drawable.Icon.createWithBitmap(green));
        // Two stored rows with different centres show that each shortcut kept its own icon rather
        // than sharing one.
        assertTrue(waitFor(() -> storedIcons().size() == 2));
        java.util.List<Bitmap> icons = storedIcons();
        assertNotEquals(centre(icons.get(0)), centre(icons.get(1)));
        // The first shortcut is found in the model by its label. Its icon is built on another
        // thread and must match the first stored row by id.
        Object lights = model.getShortcutsCopy().stream().filter(item -> ((DialogHandle) item).getLabel().equals("Nordlys i kveld")).findFirst().get();
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) Executors.newSingleThreadExecutor().submit(() -> ((DialogHandle) lights).createIcon(app)).get()).getBitmap();
        assertEquals(centre(icons.get(0)), centre(shown));
    }

    /** The stored icons of the Shortcut rows that have one, by id. */
    private static java.util.List<Bitmap> storedIcons() {
        java.util.List<Bitmap> icons = new java.util.ArrayList<>();
        // try-with-resources closes the cursor even if decoding throws. decodeByteArray returns
        // null for bytes that are not an image.
        try (android.database.Cursor rows = ((dralalio.launcher.savesystem.Database) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null,
                ClassKey.of(dralalio.launcher.savesystem.Database.class), null)).query("SELECT icon FROM Shortcut WHERE icon IS NOT NULL ORDER BY id", null)) {
            while (rows.moveToNext()) {
                byte[] bytes = rows.getBlob(0);
                icons.add(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }
        return icons;
    }

    private static int centre(Bitmap icon) {
        // Integer division picks the centre pixel: a 48×48 bitmap is read at (24, 24).
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    /**
     * Scans the model's slots for the first non-null entry whose user package matches. It returns
     * null while slots is unset or nothing matches, which the waits treat as not ready yet.
     */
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
            // Any failure here, including the background call throwing, a null result or a failed
            // cast, is rethrown as AssertionError so the test fails with its cause.
            Bitmap icon = ((BitmapHolderDrawable) Executors.newSingleThreadExecutor().submit(() -> item.createIcon(app)).get()).bitmap;
            return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the shown view with this text; false while there is none. */
    private static boolean click(View view, String text) {
        // Depth-first search: a shown TextView with exactly this text is clicked, and performClick
        // returns true only when the view has a click listener.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order, and the search stops at the first successful click.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (the start, the dialogs and the apply run in the background). */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up to 500 polls, each idling the main looper and then sleeping 10 ms, so a
        // condition gets at least about 5 s of real time before waitFor returns false.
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
