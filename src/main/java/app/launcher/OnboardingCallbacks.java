package app.launcher;

/**
 * The model of a settings screen: the icon cache entry that creates its controller and the
 * builder its rows and cards are built with (SettingsActivity builds it from both).
 */
public final class OnboardingCallbacks {
    public final Object iconCache;
    public final Object builder;
    public final Object activity;

    public OnboardingCallbacks(Object iconCache, Object builder) {
        this.iconCache = iconCache;
        this.builder = builder;
        this.activity = null;
    }

    /** A slot shown in an activity (whose files the slot's card may read). */
    public OnboardingCallbacks(Object iconCache, Object builder, Object activity) {
        this.iconCache = iconCache;
        this.builder = builder;
        this.activity = activity;
    }

    /** The prompt shown with this model (an ActiveCookie: its type and resolver), set by what shows it; its title row reads it. */
    public Object screen;

    /**
     * Where an image the slot saves goes before scoped storage (ImageSaveTask): the public Pictures folder's
     * subfolder named after the app, found on first use.
     */
    public final Object saveDirectory = new LazyProvider(() -> new java.io.File(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
            "Launcher"));
}
