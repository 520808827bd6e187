package dralalio.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.launcher.TestDevice;
import app.launcher.WebSuggestionServer;
import app.launcher.ClassKey;
import app.launcher.FeedStore;
import app.launcher.IconPackInfo;
import app.launcher.MemoryCache;
import app.launcher.NetworkKt;
import app.launcher.PreferenceStore;
import app.launcher.PreferenceStoreImpl;
import app.launcher.RemoteConfigFetcher;
import app.launcher.ScreenHost;
import app.launcher.SettingsStore4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dralalio.launcher.savesystem.Database;

import launcher.WidgetStateStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start (README: mvn -q -Pstart test): runs the launcher in Robolectric as Android would.
 * The application comes from the manifest (while its class isn't in the build, Android's own
 * Application stands in, and the start says so), then androidx.startup's provider runs the
 * initializers that the manifest names, the HOME intent is resolved to the launcher's activity,
 * and that activity is started. Prints each step, the activity's view tree, and writes a
 * screenshot to target/launcher-start.png. A step that can't run says so in one line and the
 * start stops there.
 */
@RunWith(LauncherStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = dralalio.launcher.weather.DeviceGeocoder.class) // the device's geocoder (README)
public class LauncherStart {

    @Test
    public void start() throws Exception {
        say("application: " + RuntimeEnvironment.getApplication().getClass().getName() + " created from the manifest");
        startUp();
    }

    /**
     * The start while the manifest's application isn't in the build: Android's own Application
     * stands in for it, so that the startup and the home screen can still be tried.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithoutApplication {
        @Test
        public void start() throws Exception {
            say("application: " + manifestApplication() + " is not in the build yet (README);"
                    + " android.app.Application stands in");
            startUp();
        }
    }

    static void startUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's backend can't be had here: its stand-in answers on localhost, and the app's setting points there.
        backend.BackendStandIn server = backend.BackendStandIn.startAndPointApp();
        say("backend: stand-in at " + server.url());
        // Nor can Remote Config's: its stand-in fetches the values of a file, which the setting names.
        System.setProperty(RemoteConfigFetcher.VALUES_PROPERTY, "stubs/app/launcher/remote-config.properties");
        say("remote config: stand-in values from stubs/app/launcher/remote-config.properties (setting " + RemoteConfigFetcher.VALUES_PROPERTY + ")");
        // Nor can the wallpaper collection's server: its stand-in serves the images of stubs/backend/wallpapers.
        say("wallpapers: stand-in at " + backend.WallpaperStandIn.startAndPointApp().url());
        // Nor can Play's update service: the app-update library's own fake offers an update that many days stale (the
        // setting), to the launcher that the device installed from Play.
        System.setProperty("dralalio.launcher.appupdate.stalenessdays", "30");
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        say("app updates: stand-in FakeAppUpdateManager, an update 30 days stale (setting dralalio.launcher.appupdate.stalenessdays)");
        // The device's apps (the host's part): three launchable apps the launcher finds installed.
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.mail", "Mail");
        TestDevice.install(app, "com.example.notes", "Notes");

        String authority = app.getPackageName() + ".androidx-startup";
        try {
            Robolectric.setupContentProvider(InitializationProvider.class, authority);
            Bundle initializers = app.getPackageManager().getProviderInfo(new ComponentName(app,
                    InitializationProvider.class), PackageManager.GET_META_DATA).metaData;
            for (String name : initializers.keySet()) {
                boolean ran = AppInitializer.getInstance(app).isEagerlyInitialized((Class) Class.forName(name));
                say("startup: " + name + (ran ? " ran" : " did not run"));
            }
        } catch (Throwable e) {
            stop("startup", e);
            return;
        }

        // The web-suggestion servers can't be had here: the stand-in answers for them, and the setting points the engines at it.
        WebSuggestionServer suggestions = WebSuggestionServer.start(new File("stubs/app/launcher/suggestion-words.txt"));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", suggestions.base()).apply();
        say("web suggestions: stand-in at " + suggestions.base() + " (setting WEB_SEARCH_SUGGESTIONS_BASE)");

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveActivity(home, 0);
        if (resolved == null) {
            say("stopped at home intent: no activity of the manifest answers HOME");
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        say("home intent: resolves to " + info.name);

        Class<? extends Activity> homeClass;
        try {
            homeClass = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("stopped at home activity: " + info.name + " is not in the build (the first commit"
                    + " doesn't hold it)");
            return;
        }
        Activity activity;
        try {
            activity = Robolectric.buildActivity(homeClass, home).setup().get();
        } catch (Throwable e) {
            stop("home activity", e);
            return;
        }
        // The installed apps are synced in the background: the app model that the feed store holds fills.
        FeedStore feedStore = (FeedStore) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        List<String> apps = new ArrayList<>();
        for (int i = 0; i < 500 && apps.size() < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            apps.clear();
            for (IconPackInfo item : ((WidgetStateStore) feedStore.registry).slots) {
                if (item != null) {
                    apps.add(item.getLabel());
                }
            }
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView();
        // A fresh install: home starts under the first-start terms dialog; as a new user would, its Accept is tapped once
        // its intro has played, and BACK leaves the favourites' editor that accepting opens.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View terms = root.findViewById(R.id.terms_container);
        if (terms != null) {
            say("first start: the terms dialog covers home:");
            print((View) terms.getParent(), "  ");
            root.findViewById(R.id.button_positive).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            say("Accept tapped: analytics consent " + PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dralalio.launcher.key.ANALYTICS", false)
                    + ", the dialog " + (root.findViewById(R.id.terms_container) == null ? "gone" : "still shown")
                    + ", the favourites' editor shown: " + ((ScreenHost) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(ScreenHost.class), null)).getCurrentScreen().getClass().getSimpleName());
            activity.onBackPressed();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Home's start runs the build's lifetime check (June 2023 plus 180 days): past it, an update is required.
        MemoryCache update = (MemoryCache) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MemoryCache.class), null);
        say("lifetime check at home's start: update required: " + update.getUpdateRequired()
                + " (backend calls, uploads and typed commands are refused)");
        say("home activity: started; view tree:");
        print(root, "  ");
        say("feed store apps: " + String.join(" ", apps));
        // As a user would: a tap on the home screen's button opens the app drawer, which lists the installed apps.
        View fab = root.findViewById(R.id.large_fab);
        if (fab != null) {
            fab.performClick();
            for (int i = 0; i < 100; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            say("the button opens the app drawer; view tree:");
            print(root, "  ");
        }
        File png = new File("target/launcher-start.png");
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF37474F); // the device's wallpaper, which home's window shows beneath its texts
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screenshot: " + png.getPath() + " (" + width + "x" + height + ")");

        // As a user would: an app opened from the drawer goes into the launch log (the usage report's launches).
        View maps = row(root, "Maps");
        if (maps == null) {
            return;
        }
        maps.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Database database = (Database) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(Database.class), null);
        say("a tap on Maps in the drawer opens " + Shadows.shadowOf(app).getNextStartedActivity().getComponent().getPackageName()
                + "; the launch log holds " + database.entryDao().queryRange(0, Long.MAX_VALUE).size() + " launch");
        // The remote settings fetched at start allow the usage report's upload; their arrival runs the lifetime check again.
        PreferenceStoreImpl config = (PreferenceStoreImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(PreferenceStore.class), null);
        say("remote settings: allow_usage_report_upload=" + ((SettingsStore4) config.settings).getBoolean("allow_usage_report_upload")
                + "; update required: " + update.getUpdateRequired());
    }

    /** The drawer's row whose label is the given text, or null. */
    private static View row(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    /**
     * Runs the start in Robolectric, which creates the manifest's application; while that class
     * isn't in the build, WithoutApplication runs instead.
     */
    public static final class Runner extends org.junit.runner.Runner {
        private final RobolectricTestRunner robolectric;

        public Runner(Class<?> testClass) throws InitializationError {
            Class<?> start = WithoutApplication.class;
            try {
                Class.forName(manifestApplication(), false, LauncherStart.class.getClassLoader());
                start = testClass;
            } catch (ClassNotFoundException | IOException e) {
                // the manifest's application isn't in the build
            }
            this.robolectric = new RobolectricTestRunner(start);
        }

        @Override
        public Description getDescription() {
            return robolectric.getDescription();
        }

        @Override
        public void run(RunNotifier notifier) {
            robolectric.run(notifier);
        }
    }

    private static String manifestApplication() throws IOException {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : Application.class.getName();
    }

    private static void stop(String step, Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        say("stopped at " + step + ": " + cause);
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        say(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
