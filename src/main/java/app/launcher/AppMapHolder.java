package app.launcher;

/**
 * Registry type of the holder of the app list (WidgetStateStore implements it; callers cast it to
 * AppMapHolderImpl, LauncherModel or WidgetStateStore for the rest).
 */
public interface AppMapHolder {
    /** The listed apps and pinned shortcuts in the list's order (a selection list's navigator, SectionListBuilder). */
    java.util.List<launcher.PackageInfoBase> getSortedApps();
}
