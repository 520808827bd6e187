package app.launcher;

/**
 * The measurement SDK's state shared by its cached-info components: the clock they date their
 * refreshes with.
 */
public class SharedContext {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
