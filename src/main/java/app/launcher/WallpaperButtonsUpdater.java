package app.launcher;

import android.app.WallpaperManager;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callback for the wallpaper screen: mode 0 updates the system bars and the buttons,
 * any other mode looks up the {@link WallpaperManager}.
 *
 * @see WallpaperCollectionActivity
 * @see CancelListener
 */
public final class WallpaperButtonsUpdater extends NumberedBase implements CancelListener {
    public final WallpaperCollectionActivity wallpaperActivity;
    public final int mode;

    public WallpaperButtonsUpdater(WallpaperCollectionActivity wallpaperActivity, int mode) {
        super(0);

        this.mode = mode;
        this.wallpaperActivity = wallpaperActivity;
    }

    @Override
    public final Object updateButtons() {
        // Mode 0 returns the unit value after updating the UI; any other mode returns the
        // WallpaperManager, which may be null.
        switch (mode) {
            case 0: {
                WallpaperCollectionActivity wallpaperActivity = this.wallpaperActivity;
                FloatingActionButton largeFab;

                // The null checks below reassign null, so a missing controller or button still
                // ends in a NullPointerException at its first use.
                WrappedDelegate systemBarsController = wallpaperActivity.systemBarsController;
                if (systemBarsController == null) {
                    systemBarsController = null;
                }

                SystemBarsImpl barsImpl = (SystemBarsImpl) systemBarsController.impl;
                // Both bars are updated with false before the buttons are changed.
                barsImpl.hideNavigationBar(false);
                ((SystemBarsImpl) systemBarsController.impl).showStatusBar(false);

                // On Nougat or later the large button is enabled only if a WallpaperManager is
                // present and allows setting wallpapers; on older versions it is always enabled.
                if (ApiLevel.isNougatOrLater) {
                    WallpaperManager wallpaperManager = (WallpaperManager) wallpaperActivity.stateFlow.getValue();
                    boolean showSetWallpaper = wallpaperManager != null && wallpaperManager.isSetWallpaperAllowed();
                    if (showSetWallpaper) {
                        largeFab = wallpaperActivity.largeFab;
                        if (largeFab == null) {
                            largeFab = null;
                        }

                        largeFab.AKF0J6b1Yassbld0ERyymuiLu(true);
                    }
                } else {
                    largeFab = wallpaperActivity.largeFab;
                    if (largeFab == null) {
                        largeFab = null;
                    }

                    largeFab.AKF0J6b1Yassbld0ERyymuiLu(true);
                }

                // The small button is enabled in every case, independent of the wallpaper
                // permission check.
                FloatingActionButton smallFab = wallpaperActivity.smallFab;
                if (smallFab == null) {
                    smallFab = null;
                }

                smallFab.AKF0J6b1Yassbld0ERyymuiLu(true);

                return puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx;
            }
            default: {
                WallpaperManager wallpaperManager = (WallpaperManager) ColorHelper.getSystemService(this.wallpaperActivity, WallpaperManager.class);
                return wallpaperManager;
            }
        }
    }
}
