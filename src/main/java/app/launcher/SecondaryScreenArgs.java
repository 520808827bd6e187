package app.launcher;

/**
 * The secondary screen the home screen opens (sent in an OpenScreenEvent).
 */
public final class SecondaryScreenArgs {
    public final Object screen;

    public SecondaryScreenArgs(Object screen) {
        this.screen = screen;
    }
}
