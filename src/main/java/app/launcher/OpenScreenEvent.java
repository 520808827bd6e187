package app.launcher;

/**
 * Posted on the AppEventBus to open a secondary screen.
 */
public final class OpenScreenEvent {
    public final Object screen;

    public OpenScreenEvent(Object screen) {
        this.screen = screen;
    }
}
