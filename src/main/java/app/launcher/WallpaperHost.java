package app.launcher;

/**
 * Where a tap on the home screen's empty space is passed to the wallpaper (WallpaperTapAction): {@code deps} is the
 * registry's look state (a {@link DiModuleF}, the {@code LookState}) whose WallpaperManager sends the tap command.
 */
public final class WallpaperHost {
    public final DiModuleF deps;

    public WallpaperHost(DiModuleF deps) {
        this.deps = deps;
    }
}
