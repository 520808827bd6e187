package app.launcher;

/** Dispatched work for a screen: kind 29 makes the screen the dispatcher's current one. */
public final class ScreenPostTask implements Runnable {
    public final ScreenEventDispatcher dispatcher;
    public final int kind;
    public final CacheRecord screen;
    public static volatile CacheRecord currentScreen;

    public ScreenPostTask(ScreenEventDispatcher dispatcher, int kind, CacheRecord screen) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (kind == 29) {
            currentScreen = screen;
        }
    }
}
