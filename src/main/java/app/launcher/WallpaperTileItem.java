package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * A list item for one wallpaper, meant for a diffing list. Items are ordered by wallpaper title.
 * Two items count as the same item, and as having the same content, exactly when their
 * WallpaperInfo values are equal.
 */
public final class WallpaperTileItem implements DiffableItem {
    public final WallpaperInfo info;

    public WallpaperTileItem(WallpaperInfo wallpaperInfo) {
        this.info = wallpaperInfo;
    }

    // DiffableItem implementation
    
    @Override
    public int compareTo(Object other) {
        // Compare by title
        WallpaperInfo otherInfo = ((WallpaperTileItem) other).info;
        // The cast has no check, so comparing with any other type throws ClassCastException.
        // Titles compare case-sensitively by UTF-16 code unit.
        return info.title.compareTo(otherInfo.title);
    }

    @Override
    public boolean isSameItem(Object other) {
        WallpaperTileItem otherTile = (WallpaperTileItem) other;
        // Intrinsics.areEqual is a null-safe equals, so two null infos count as equal.
        return Intrinsics.areEqual(info, otherTile.info);
    }

    @Override
    public boolean isSameContent(Object other) {
        WallpaperTileItem otherTile = (WallpaperTileItem) other;
        return Intrinsics.areEqual(info, otherTile.info);
    }

    public int getLayoutId() {
        return R.layout.wallpaper_collection_tile;
    }
}
