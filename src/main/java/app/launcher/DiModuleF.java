package app.launcher;

/**
 * Registry type of the look/theme state; callers resolve it and cast it to the class doing the
 * work (WallpaperTapAction: LookState). It is an IconPackInit (ResultMapper2 hands the resolved
 * instance to ValueHolder2).
 */
public interface DiModuleF extends IconPackInit {
}
