package app.launcher;

/**
 * The app's base activity for the screens other than home (over ContextHolder2):
 * settings-style activities extend it, and tasks that hold "the host activity" type it so.
 */
public abstract class BaseActivity2 extends ContextHolder2 implements ScreenOwner {

    /** The screen this activity shows; none unless a subclass names one (WallpaperCollectionActivity). */
    @Override
    public Screen getScreen() {
        return null;
    }

    /**
     * The theme settings this activity is drawn with (WallpaperCollectionActivity reads its black dark theme): a
     * snapshot of the look state; `value` holds that look state.
     */
    public ThemeSettings getSettings() {
        launcher.LookState look = (launcher.LookState) getContextWrapperFactory();
        return new ThemeSettings(look.getUseBlackAsDarkTheme(), false, look);
    }
}
