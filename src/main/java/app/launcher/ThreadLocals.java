package app.launcher;

/**
 * R8's holder of ResourcesCompat's per-thread scratch TypedValue.
 */
public final class ThreadLocals {
    public static final ThreadLocal sharedLocal = new ThreadLocal();

    private ThreadLocals() {
    }
}
