/*
 * Handles clicks for a WallpaperCollectionActivity, with kind choosing between two behaviours.
 * Kind 0 needs both the activity's wallpaperInfo and the WallpaperManager held in stateFlow; it
 * then hides both floating buttons and launches a WallpaperCollectionContinuation with those
 * values. Any other kind runs animateExpandedWallpaper.
 */
package app.launcher;

import android.app.WallpaperManager;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperCollectionActivity activity;
    public final int kind;

    /**
     * kind is fixed at construction, and the activity reference is held for as long as the
     * listener lives.
     */
    public WallpaperClickListener(WallpaperCollectionActivity wallpaperCollectionActivity, int i) {
        this.kind = i;
        this.activity = wallpaperCollectionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        WallpaperCollectionActivity wallpaperCollectionActivity = this.activity;
        switch (i) {
            case 0:
                WallpaperInfo wallpaperInfo = wallpaperCollectionActivity.wallpaperInfo;
                // If either value is missing, the click ends silently: the buttons stay visible
                // and no coroutine starts.
                if (wallpaperInfo != null) {
                    WallpaperManager wallpaperManager = (WallpaperManager) wallpaperCollectionActivity.stateFlow.getValue();
                    if (wallpaperManager != null) {
                        FloatingActionButton largeFab = wallpaperCollectionActivity.largeFab;
                        if (largeFab == null) {
                            largeFab = null;
                        }
                        // Both buttons are hidden before the launch call, so they are already gone
                        // when the coroutine is started.
                        largeFab.hide();
                        FloatingActionButton smallFab = wallpaperCollectionActivity.smallFab;
                        if (smallFab == null) {
                            smallFab = null;
                        }
                        smallFab.hide();
                        // lifecycleScope ties the coroutine to the activity and cancels it when
                        // the activity is destroyed. The continuation receives the info and
                        // manager read above, so later changes to stateFlow do not affect this
                        // run.
                        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(wallpaperCollectionActivity), null, new WallpaperCollectionContinuation(wallpaperCollectionActivity, wallpaperInfo, wallpaperManager, null), 3);
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 0 ends up here, not only 1.
            default:
                WallpaperCollectionActivity.Companion companion = WallpaperCollectionActivity.Companion;
                wallpaperCollectionActivity.animateExpandedWallpaper();
                return;
        }
    }
}
