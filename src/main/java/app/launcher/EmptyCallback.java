package app.launcher;

public final class EmptyCallback extends CoroutineDispatcher {
    /**
     * Single shared instance; the class adds no members of its own.
     */
    public static final EmptyCallback instance = new EmptyCallback();
}
