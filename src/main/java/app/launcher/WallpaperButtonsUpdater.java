/*
 * Zero-argument callback for the wallpaper collection screen, with the mode choosing what it does.
 * Mode 0 turns light appearance off for the status and navigation bars and always shows the small
 * floating button. Before Nougat it always shows the large one too; from Nougat on, it shows the
 * large one only when the activity's stateFlow holds a WallpaperManager that allows setting a
 * wallpaper. Any other mode returns the WallpaperManager system service for the activity.
 */
package app.launcher;

import android.app.WallpaperManager;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function0;

/**
 * Callback for the wallpaper screen: mode 0 updates the system bars and the buttons,
 * any other mode looks up the {@link WallpaperManager}.
 *
 * @see WallpaperCollectionActivity
 * @see Function0
 */
public final class WallpaperButtonsUpdater extends NumberedBase implements Function0 {
    public final WallpaperCollectionActivity wallpaperActivity;
    public final int mode;

    public WallpaperButtonsUpdater(WallpaperCollectionActivity wallpaperActivity, int mode) {
        super(0);

        this.mode = mode;
        this.wallpaperActivity = wallpaperActivity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                WallpaperCollectionActivity wallpaperActivity = this.wallpaperActivity;
                FloatingActionButton largeFab;

                WindowInsetsControllerCompat systemBarsController = wallpaperActivity.systemBarsController;
                if (systemBarsController == null) {
                    systemBarsController = null;
                }

                // Passing false makes both bars draw light icons, suited to a dark background.
                systemBarsController.setAppearanceLightNavigationBars(false);
                systemBarsController.setAppearanceLightStatusBars(false);

                // isSetWallpaperAllowed exists only from API 24, so older devices skip the check
                // and always show the large button.
                if (FeatureFlags.isNougatOrLater) {
                    WallpaperManager wallpaperManager = (WallpaperManager) wallpaperActivity.stateFlow.getValue();
                    // A null manager or a refused wallpaper change leaves the large button as it
                    // was instead of hiding it.
                    boolean showSetWallpaper = wallpaperManager != null && wallpaperManager.isSetWallpaperAllowed();
                    if (showSetWallpaper) {
                        largeFab = wallpaperActivity.largeFab;
                        if (largeFab == null) {
                            largeFab = null;
                        }

                        largeFab.show();
                    }
                } else {
                    largeFab = wallpaperActivity.largeFab;
                    if (largeFab == null) {
                        largeFab = null;
                    }

                    largeFab.show();
                }

                FloatingActionButton smallFab = wallpaperActivity.smallFab;
                if (smallFab == null) {
                    smallFab = null;
                }

                smallFab.show();

                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The service is looked up with the activity itself as the context.
                WallpaperManager wallpaperManager = (WallpaperManager) ColorHelper.getSystemService(this.wallpaperActivity, WallpaperManager.class);
                return wallpaperManager;
            }
        }
    }
}
