package app.launcher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;

/**
 * A shortcut config activity of the add-shortcut list (an app's "create shortcut" screen): from LauncherApps for a
 * user profile, or from the package manager's CREATE_SHORTCUT query (ResolvedShortcutItem). [index] is its place in
 * its profile's list; its icon is the activity's, drawn with the list's icon spec.
 */
public final class ActivityShortcutItem extends PackageLauncherItem {
    public final int index;
    public final Tagged4 iconSpec;
    public final LauncherActivityInfo activityInfo;
    public final ActivityInfo resolvedInfo;
    public final PackageManager packageManager;

    public ActivityShortcutItem(LauncherActivityInfo info, int index, Tagged4 iconSpec, DatabaseDependencies dependencies) {
        super(new PackageKey(info.getComponentName().getPackageName(), info.getUser()), String.valueOf(info.getLabel()),
                dependencies.itemParams);
        this.index = index;
        this.iconSpec = iconSpec;
        this.activityInfo = info;
        this.resolvedInfo = null;
        this.packageManager = null;
    }

    public ActivityShortcutItem(ActivityInfo info, PackageManager packageManager, int index, Tagged4 iconSpec,
            DatabaseDependencies dependencies) {
        super(new PackageKey(info.packageName, Process.myUserHandle()), String.valueOf(info.loadLabel(packageManager)),
                dependencies.itemParams);
        this.index = index;
        this.iconSpec = iconSpec;
        this.activityInfo = null;
        this.resolvedInfo = info;
        this.packageManager = packageManager;
    }

    @Override
    public Drawable createIcon(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (this.activityInfo != null) {
            return this.activityInfo.getIcon(density);
        }
        return this.resolvedInfo.loadIcon(this.packageManager);
    }
}
