/*
 * Checks WallpaperTileItem: tiles order by the wallpaper's title, count as the same item when
 * built from equal WallpaperInfo values, and differ in content once the image path changes.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import org.junit.Test;

public class WallpaperTileItemTest {
    @Test
    public void ordersByTitleAndMatchesByWallpaper() {
        WallpaperTileItem dunes = new WallpaperTileItem(new WallpaperInfo("Dunes", "dunes.jpg", "dunes_s.jpg"));
        WallpaperTileItem ocean = new WallpaperTileItem(new WallpaperInfo("Ocean", "ocean.jpg", null));

        // "Dunes" sorts before "Ocean" by title, so compareTo is negative.
        assertTrue(dunes.compareTo(ocean) < 0);
        assertTrue(dunes.isSameItem(new WallpaperTileItem(new WallpaperInfo("Dunes", "dunes.jpg", "dunes_s.jpg"))));
        assertFalse(dunes.isSameContent(new WallpaperTileItem(new WallpaperInfo("Dunes", "other.jpg", "dunes_s.jpg"))));
    }
}
