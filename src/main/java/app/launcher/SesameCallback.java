package app.launcher;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * Tracks whether the companion app an integration talks to is installed (Sesame for ShortcutOptions,
 * Kustom for HomeStateMachine's wallpaper/theme variables); ShortcutRequest.register fills enabled and
 * package changes keep it current, telling the owner when it flips.
 */
public final class SesameCallback extends LauncherApps.Callback {
    public final Object owner;
    public final int id;
    public final String packageName;
    public boolean enabled;

    public SesameCallback(ShortcutOptions options) {
        this.owner = options;
        this.id = -1;
        this.packageName = "ninja.sesame.app.edge";
    }

    public SesameCallback(HomeStateMachine machine, int id) {
        this.owner = machine;
        this.id = id;
        // id 0: the wallpaper variables (KLWP), id 1: the theme variables (KWGT)
        this.packageName = id == 0 ? "org.kustom.wallpaper" : "org.kustom.widget";
    }

    public final void setEnabled(boolean value) {
        if (value == this.enabled) {
            return;
        }
        this.enabled = value;
        if (this.owner instanceof ShortcutOptions) {
            ((ShortcutOptions) this.owner).updateConnection();
        } else if (value) {
            HomeStateMachine.init((HomeStateMachine) this.owner);
        }
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        if (this.packageName.equals(packageName)) {
            setEnabled(false);
        }
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        if (this.packageName.equals(packageName)) {
            setEnabled(true);
        }
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String name : packageNames) {
            onPackageAdded(name, user);
        }
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String name : packageNames) {
            onPackageRemoved(name, user);
        }
    }
}
