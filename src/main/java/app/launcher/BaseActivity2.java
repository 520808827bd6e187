package app.launcher;

/**
 * The app's base activity for the screens other than home (README: BaseActivity2 = ContextHolder2):
 * settings-style activities extend it, and tasks that hold "the host activity" type it so.
 */
public abstract class BaseActivity2 extends ContextHolder2 implements ScreenOwner {

    /** The screen this activity shows; none unless a subclass names one (WallpaperCollectionActivity). */
    @Override
    public Screen getScreen() {
        return null;
    }
}
