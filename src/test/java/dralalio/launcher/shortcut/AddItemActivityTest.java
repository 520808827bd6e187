package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.os.Bundle;

import androidx.startup.AppInitializer;

import app.launcher.ClassKey;
import app.launcher.DialogHandle;
import app.launcher.FeedStore;
import app.launcher.NetworkKt;

import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {

    @Before
    @After
    public void closeRegistry() throws Exception {
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        LauncherApplication.isInitialized = false;
        synchronized (NetworkKt.lock) {
            if (NetworkKt.koinInstance != null) {
                NetworkKt.koinInstance.close();
            }
            NetworkKt.koinInstance = null;
        }
    }

    private static Object registry(Class<?> type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** A shortcut pin request (the system's, accepted) adds the shortcut: its Shortcut row, and the favourites (the starred feed, saved). */
    @Test
    public void shortcutPinRequestAddsTheShortcutToTheFavourites() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Context notes = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.notes";
            }
        };
        ShortcutInfo info = new ShortcutInfo.Builder(notes, "new_note").setShortLabel("New note")
                .setActivity(new ComponentName("com.example.notes", "com.example.notes.Main"))
                .setIntent(new Intent(Intent.ACTION_VIEW).setPackage("com.example.notes")).build();
        IPinItemRequest request = new IPinItemRequest.Stub() {
            @Override public boolean isValid() { return true; }
            @Override public boolean accept(Bundle options) { return true; }
            @Override public ShortcutInfo getShortcutInfo() { return info; }
            @Override public android.appwidget.AppWidgetProviderInfo getAppWidgetProviderInfo() { return null; }
            @Override public Bundle getExtras() { return null; }
        };
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));

        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.getWidgetDataSource().starred.items.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        DialogHandle pinned = (DialogHandle) ((FeedStore) registry(FeedStore.class)).starred.items.get(0);
        assertEquals("new_note", pinned.shortcutId);
        Database database = (Database) registry(Database.class);
        try (Cursor row = database.query("SELECT shortcut_id, flags FROM Shortcut", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("new_note", row.getString(0));
            assertEquals(4, row.getInt(1) & 4);
        }
        try (Cursor favourite = database.query("SELECT item_type FROM Feed WHERE item_id = ?", new Object[] {pinned.getItemKey().sub})) {
            assertTrue(favourite.moveToFirst());
        }
    }
}
