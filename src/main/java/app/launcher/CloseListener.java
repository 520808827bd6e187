package app.launcher;

/**
 * Something ClosableReference closes once.
 */
public interface CloseListener {
    void close();
}
