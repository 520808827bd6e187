package app.launcher;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.concurrent.TimeUnit;
import java.io.File;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserHandle;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import dralalio.launcher.core.LauncherApplication;

import java.lang.reflect.Field;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The tests' device: the process-wide start records cleared between tests, and launchable apps installed as the host would. */
public final class TestDevice {
    private TestDevice() {
    }

    /** Starts the registry afresh: androidx.startup's, WorkManager's and the application's records of what ran, and the registry, go. */
    public static void reset() throws Exception {
        resetWorkManager();
        // The tests' user has accepted the first-start terms (the analytics consent is stored then) and left analytics off.
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
        if (!prefs.contains("dralalio.launcher.key.ANALYTICS")) {
            prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", false).commit();
        }
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        LauncherApplication.isInitialized = false;
        // AppCompat's record of the live screens, which a night mode change recreates: earlier tests' screens are gone.
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(androidx.appcompat.app.AppCompatDelegate.class, "sActivityDelegates").clear();
        synchronized (NetworkKt.lock) {
            if (NetworkKt.koinInstance != null) {
                NetworkKt.koinInstance.close();
            }
            NetworkKt.koinInstance = null;
        }
    }

    /** Tests of the jobs behind the build's lifetime check begin behind it: once home has started (and run the check), their own call lifts it. */
    public static void beginBehindLifetimeCheck() {
        ((LauncherPromptController) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MemoryCache.class), null))
                .setUpdateRequired(false);
    }

    /** WorkManager's record of its default instance goes too. */
    public static void resetWorkManager() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
    }

    /** An installed app with one launcher activity: in the package manager, and listed by LauncherApps. */
    public static LauncherActivityInfo install(Application app, String packageName, String label) throws Exception {
        return install(app, activity(packageName, label));
    }

    /** The launcher activity of an app, for a caller that adds to it before {@link #install(Application, ActivityInfo)}. */
    public static ActivityInfo activity(String packageName, String label) {
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        activity.applicationInfo.nonLocalizedLabel = label;
        return activity;
    }

    public static LauncherActivityInfo install(Application app, ActivityInfo activity) throws Exception {
        return install(app, activity, Process.myUserHandle());
    }

    /** The app installed for [user] (a work profile's, once the device's UserManager lists it). */
    public static LauncherActivityInfo install(Application app, ActivityInfo activity, UserHandle user) throws Exception {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = activity.packageName;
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

    /**
     * A shortcut the app publishes (ShortcutInfo's FLAG_DYNAMIC or FLAG_MANIFEST): the system holds it, and tells the
     * launcher that the app's shortcuts changed.
     */
    public static ShortcutInfo shortcut(Application app, String packageName, String id, String label, int flags) {
        Context owner = new android.content.ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        ShortcutInfo info = new ShortcutInfo.Builder(owner, id).setShortLabel(label)
                .setActivity(new android.content.ComponentName(packageName, packageName + ".Main"))
                .setIntent(new Intent(Intent.ACTION_VIEW).setPackage(packageName)).build();
        info.addFlags(flags);
        shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(info);
        return info;
    }

    /** The example pack's APK (its appfilter and drawable), made with aapt as a pack's build makes it (CustomIconTest, IconPackApplyTest). */
    public static File buildIconPack(File folder) throws Exception {
        File apk = new File(folder, "pack.apk");
        File sources = new File("src/test/resources/iconpack");
        java.lang.Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", new File(sources, "AndroidManifest.xml").getPath(),
                "-S", new File(sources, "res").getPath(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .redirectErrorStream(true).start();
        assertTrue(aapt.waitFor(60, TimeUnit.SECONDS));
        assertEquals(new String(aapt.getInputStream().readAllBytes()), 0, aapt.exitValue());
        return apk;
    }

    /** An installed app with one launcher activity; an APK makes it an icon pack (it answers the ADW theme intent). */
    public static void install(Application app, String packageName, String label, File apk) throws Exception {
        ActivityInfo activity = TestDevice.activity(packageName, label);
        if (apk != null) {
            activity.applicationInfo.sourceDir = apk.getPath();
            activity.applicationInfo.publicSourceDir = apk.getPath();
        }
        install(app, activity);
        if (apk != null) {
            ResolveInfo theme = new ResolveInfo();
            theme.activityInfo = activity;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), theme);
            shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        }
    }
}
