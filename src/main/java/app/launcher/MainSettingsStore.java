package app.launcher;

/**
 * The look screen's home settings (LookScreen.lookConfig): the wallpaper tint switch's value (edit().enabled) and the
 * favorites-labels row's request to rebuild the home screen (editBackground().setNeedsRefresh).
 */
public final class MainSettingsStore {
    public final TintSettings tint = new TintSettings();
    public final BackgroundSettings background = new BackgroundSettings();

    public final TintSettings edit() {
        return tint;
    }

    public final BackgroundSettings editBackground() {
        return background;
    }

    /** Whether the wallpaper tint covers all apps and search (TINT_ALL_APPS_AND_SEARCH_BACKGROUND's switch). */
    public static final class TintSettings {
        public boolean enabled;
    }

    /** Whether the home screen has to be rebuilt (its labels changed). */
    public static final class BackgroundSettings {
        public boolean needsRefresh;

        public final void setNeedsRefresh(boolean needsRefresh) {
            this.needsRefresh = needsRefresh;
        }
    }
}
