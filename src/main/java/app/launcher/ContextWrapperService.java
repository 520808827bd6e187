package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Asks the package manager which apps can handle an intent, by package name, and records role
 * flags per package (a package's flags are OR-ed into one mask).
 */
public final class ContextWrapperService {
    public final Context context;
    public final PackageManager packageManager;
    /** Package name -> the role flags of the apps that fill each role (browser, camera, dialer, ...), queried once on first use. */
    public final Lazy packageCategories;

    public ContextWrapperService(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        // The query reads the icon pack actions from the context's resources.
        this.packageCategories = LazyKt.lazy(new LauncherQueryTask(this, 1, context));
    }

    /** The packages of the activities that can handle the intent. */
    public final ArrayList queryActivities(Intent intent) {
        ArrayList packages = new ArrayList();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null && activityInfo.packageName != null) {
                packages.add(activityInfo.packageName);
            }
        }
        return packages;
    }

    /** A launcher-style MAIN intent for the given category. */
    public static Intent createCategoryIntent(ContextWrapperService service, String category) {
        return new Intent("android.intent.action.MAIN").addCategory(category);
    }

    /** Adds the flag to the mask of every package given. */
    public static void putFlag(ContextWrapperService service, Map map, long flag, Collection packages) {
        for (Object packageName : packages) {
            Long mask = (Long) map.get(packageName);
            map.put(packageName, (mask != null ? mask : 0L) | flag);
        }
    }
}
