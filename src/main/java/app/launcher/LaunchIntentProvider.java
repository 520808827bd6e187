/*
 * Builds an intent for an app item, chosen by kind. Kind 0 gives a launcher intent that opens the
 * owner's component. Any other kind gives an intent to the app usage settings screen for the
 * owner's package, returned only when the feature flag is on and at least one system-image
 * activity can handle it; otherwise the result is null. invoke exposes the same result as a Kotlin
 * function value.
 */
package app.launcher;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import kotlin.jvm.functions.Function0;

public final class LaunchIntentProvider extends NumberedBase implements Function0 {
    public final int kind;
    public final IconPackInfo owner;

    @Override
    public final Object invoke() {
        // Both branches call buildIntent, which does the real switch on kind.
        switch(kind) {
            case 0: {
                return buildIntent();
            }
            default: {
                return buildIntent();
            }
        }
    }

    public final Intent buildIntent() {
        switch (kind) {
            case 0: {
                // launch app
                return new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(owner.itemSource.componentName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            }
            default: {
                // launch app usage settings
                if (FeatureFlags.useAppUsageSettings) {
                    Intent intent = new Intent("android.settings.action.APP_USAGE_SETTINGS")
                            .putExtra(Intent.EXTRA_PACKAGE_NAME, owner.itemSource.getPackageName())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageManager pm = owner.getContext().getPackageManager();
                    // Resolves every activity that could handle the settings intent, so one from
                    // the system image can be found.
                    Iterable availableActivities = (Iterable) LauncherExtensions.queryActivities(pm, intent, false, false, 6);
                    for(Object e: availableActivities) {
                        ResolveInfo availableApp = (ResolveInfo)e;
                        // If any available activity exists in the system image, return this intent
                        if (((availableApp.activityInfo != null && availableApp.activityInfo.applicationInfo != null ? availableApp.activityInfo.applicationInfo.flags : 0) & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                            return intent;
                        }
                    }
                }
                // Reached when the flag is off or no handler is a system app, so callers must
                // accept null.
                return null;
            }
        }
    }

    public LaunchIntentProvider(IconPackInfo owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
