package app.launcher;

/**
 * Top-level state of the app: the registry that startup registered, and the lock that starting
 * and closing it hold.
 */
public final class NetworkKt {
    public static final Object lock = new Object();
    public static Koin koinInstance;
}
