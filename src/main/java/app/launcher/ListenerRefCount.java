package app.launcher;

/**
 * How many owners listen through a shared widget host (WallpaperOffsetController): the host stops listening only when
 * the count is back at 0.
 */
public final class ListenerRefCount {
    public int count;
}
