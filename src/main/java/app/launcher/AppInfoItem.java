/*
 * Builds a launcher item for one installed app, keyed by its package name and user, with the label
 * loaded through the package manager. When it draws its icon, it asks the current icon pack for
 * one first and falls back to the app's own icon. Either icon is rendered through the icon
 * loader's renderer for the item's user.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public final class AppInfoItem extends PackageLauncherItem {

    public final ApplicationInfo applicationInfo;
    public final PackageManager packageManager;

    public AppInfoItem(ApplicationInfo appInfo, PackageManager packageManager,
                       UserHandle userHandle, ItemParams itemParams) {
        super(new PackageKey(appInfo.packageName, userHandle),
                ContinuationUtils.wrapLabel(appInfo.loadLabel(packageManager)), itemParams);
        this.applicationInfo = appInfo;
        this.packageManager = packageManager;
    }

    @Override
    public final Drawable createIcon(Context context) {
        IconPack iconPack = ((IconPackManager) getIconPackSource()).getIconPack();
        Drawable resDrawable;
        // With no icon pack set, the pack lookup is skipped and the app's own icon is used.
        if (iconPack != null) {
            LauncherSuspendLambda iconRequest = new LauncherSuspendLambda(11, this);
            ((HostImpl) getIconLoader()).ensureLoaded();
            resDrawable = iconPack.getFallbackIcon(iconRequest);
        } else {
            resDrawable = null;
        }
        // Pack icons are always rendered with reshaping off; only the app's own icon follows the
        // reshape-non-adaptive setting.
        return resDrawable != null ?
                ((IconRendererImpl) ((HostImpl) getIconLoader()).getOrCreateSpec())
                        .createBitmapInfo(resDrawable, getUser().user, false) :
                ((IconRendererImpl) ((HostImpl) getIconLoader()).getOrCreateSpec()).createBitmapInfo(applicationInfo.loadIcon(packageManager), getUser().user,
                        ((IconSettings) getSettings()).isReshapeNonAdaptiveEnabled());
    }

}
