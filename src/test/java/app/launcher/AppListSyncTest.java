package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;

import dralalio.launcher.core.startup.KoinInitializer;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import launcher.IconCacheStore;
import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AppListSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserHandle user = Process.myUserHandle();
    private Database database;

    @After
    public void close() {
        if (database != null) {
            database.close();
        }
        synchronized (NetworkKt.lock) {
            if (NetworkKt.koinInstance != null) {
                NetworkKt.koinInstance.close();
            }
            NetworkKt.koinInstance = null;
        }
    }

    /**
     * The full sync stores both launchable apps; once one is uninstalled, its package update removes its entry, and the
     * other's update keeps its entry (matched by class name).
     */
    @Test
    public void fullSyncStoresEveryLauncherActivityAndAPackageUpdateRemovesAGoneOne() throws Exception {
        LauncherActivityInfo alpha = install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        new KoinInitializer().create(app);
        AppComponents3 apps = appComponents(openDatabase());
        WidgetStateStore store = (WidgetStateStore) apps.scheduler;

        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> BatchLoadCoroutineKt.BatchLoadCoroutine(apps, cont));
        assertEquals(List.of("1 com.example.alpha.Main", "2 com.example.beta.Main"), storedEntries());
        assertEquals(List.of("com.example.alpha.Main", "com.example.beta.Main"), storeClasses(store));

        shadowOf(app.getPackageManager()).deletePackage("com.example.beta");
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        shadowOf(launcherApps).reset();
        shadowOf(launcherApps).addActivity(user, alpha);
        apps.updatePackage("com.example.beta", user);
        apps.updatePackage("com.example.alpha", user);
        CoroutineScopeHolder scope = (CoroutineScopeHolder) apps.cache;
        for (int i = 0; i < 500 && scope.job.getChildren().iterator().hasNext(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("1 com.example.alpha.Main"), storedEntries());
        assertEquals(List.of("com.example.alpha.Main"), storeClasses(store));
    }

    /** An installed app with one launcher activity, listed by LauncherApps. */
    private LauncherActivityInfo install(String packageName, String label) throws Exception {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = activity.applicationInfo;
        packageInfo.activities = new ActivityInfo[] {activity};
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        Class<?> internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object states = ReflectionHelpers.callConstructor(Class.forName("android.content.pm.IncrementalStatesInfo"),
                ClassParameter.from(boolean.class, false), ClassParameter.from(float.class, 1f), ClassParameter.from(long.class, 0L));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(internal, ReflectionHelpers.callConstructor(internal,
                        ClassParameter.from(ActivityInfo.class, activity), ClassParameter.from(states.getClass(), states),
                        ClassParameter.from(UserHandle.class, user))));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(user, info);
        return info;
    }

    /** The launcher's database file at schema 54 with the tables the store reads, opened as the start opens it. */
    private LauncherSnapshot openDatabase() throws Exception {
        app.getDatabasePath("DataBase").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("DataBase"), null);
        db.execSQL("CREATE TABLE App (id INTEGER PRIMARY KEY NOT NULL, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, flags INTEGER NOT NULL, icon_color INTEGER NOT NULL, version_code INTEGER NOT NULL, install_date INTEGER NOT NULL, added_to_db_date INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, usage INTEGER NOT NULL, store_cat INTEGER NOT NULL, categories INTEGER NOT NULL, rank INTEGER NOT NULL, custom_icon_id INTEGER, label TEXT, normalized_label TEXT, icon BLOB)");
        db.execSQL("CREATE TABLE Shortcut (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, shortcut_id TEXT, launch_intents TEXT, label TEXT, normalized_label TEXT, flags INTEGER NOT NULL, type INTEGER NOT NULL, usage INTEGER NOT NULL, icon_color INTEGER NOT NULL, custom_icon_id INTEGER)");
        db.execSQL("CREATE TABLE Widget (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, time_stamp INTEGER NOT NULL, widget_id INTEGER NOT NULL, label TEXT, normalized_label TEXT, width INTEGER NOT NULL, height INTEGER NOT NULL, flags INTEGER NOT NULL, alignment INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE Feed (id INTEGER NOT NULL, type INTEGER NOT NULL, item_index INTEGER NOT NULL, upload_timestamp INTEGER NOT NULL, flags INTEGER NOT NULL, item_id INTEGER, item_type INTEGER, PRIMARY KEY (id, type, item_id, item_type))");
        db.setVersion(54);
        db.close();
        LauncherSnapshot snapshot = (LauncherSnapshot) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) new DatabaseSetupCoroutine(app, null));
        database = snapshot.database;
        return snapshot;
    }

    /** The app list's holder over the registry's services, the store of the opened database and the LauncherApps wrapper. */
    private AppComponents3 appComponents(LauncherSnapshot snapshot) {
        Scope3 root = NetworkKt.koinInstance.scopeRegistry.rootScope;
        SharedPreferences prefs = get(root, SharedPreferences.class);
        ItemHolderImpl profiles = (ItemHolderImpl) get(root, Analytics.class);
        HostImpl icons = (HostImpl) get(root, AnalyticsTracker.class);
        ChangeListener iconPacks = get(root, ChangeListener.class);
        IconSettings shapes = new IconSettings(app, prefs);
        CoroutineScopeHolder scope = get(root, CoroutineScopeHolder.class);
        ItemParams params = new ItemParams(app, new IconCacheStore(), new TimeSource(1), database, icons,
                get(root, IconPackSource.class), shapes, scope, profiles);
        WidgetStateStore store = new WidgetStateStore(snapshot, null, null, new ComponentFactory3(params), null,
                (PreferenceStore) get(root, SettingsStore3.class), get(root, EventDispatcher.class), database, prefs, profiles,
                new TargetHolder(30));
        SortKey builders = new SortKey(app, profiles, get(root, IconPackLoader.class), icons, shapes, iconPacks,
                new ContextWrapperService(app), get(root, ProBadgeTracker.class), database.customIconDao());
        return new AppComponents3(new AccountAccessor(app, profiles), scope, store, database, profiles, builders,
                new ThemeSettings2(), app.getPackageManager(), prefs);
    }

    private static <T> T get(Scope3 scope, Class<T> type) {
        return (T) scope.get(null, ClassKey.of(type), null);
    }

    /** The App rows' ids and classes. */
    private List<String> storedEntries() throws InterruptedException {
        return (List<String>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> {
            List<String> entries = new ArrayList<>();
            for (AppEntry entry : database.appDao().getAllApps()) {
                entries.add(entry.id + " " + entry.className);
            }
            entries.sort(null);
            return entries;
        });
    }

    private static List<String> storeClasses(WidgetStateStore store) {
        List<String> classes = new ArrayList<>();
        for (IconPackInfo item : store.slots) {
            if (item != null) {
                classes.add(item.itemSource.getClassName());
            }
        }
        classes.sort(null);
        return classes;
    }
}
