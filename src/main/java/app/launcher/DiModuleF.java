package app.launcher;

/**
 * Registry type of the look/theme state; callers resolve it and cast it to the class doing the
 * work (WallpaperTapAction: LookState).
 */
public interface DiModuleF {
}
