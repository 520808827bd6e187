package app.launcher;

/**
 * Told when the installed widget providers change (WallpaperOffsetController.onProvidersChanged).
 */
public interface ProviderListener {
    void notifyChanged();
}
