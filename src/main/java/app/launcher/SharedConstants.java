package app.launcher;

/**
 * Shared instances used across the application.
 */
public abstract class SharedConstants {

    /**
     * Single-argument executor shared app-wide.
     */
    public static final MainThreadExecutor primary = new MainThreadExecutor(1);

    public static final MainThreadExecutor secondary = new MainThreadExecutor(2);
}
