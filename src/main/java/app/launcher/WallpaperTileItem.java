package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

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
        return info.title.compareTo(otherInfo.title);
    }

    @Override
    public boolean sameItem(Object other) {
        WallpaperTileItem otherTile = (WallpaperTileItem) other;
        return Equality.areEqual(info, otherTile.info);
    }

    @Override
    public boolean sameContent(Object other) {
        WallpaperTileItem otherTile = (WallpaperTileItem) other;
        return Equality.areEqual(info, otherTile.info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_collection_tile;
    }
}
