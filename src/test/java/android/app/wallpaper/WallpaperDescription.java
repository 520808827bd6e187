package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which the SDK 35 android-all
 * lacks, so WallpaperManager could not load in tests at all without it.
 */
public final class WallpaperDescription {
}
