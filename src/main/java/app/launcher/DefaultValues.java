package app.launcher;

/**
 * The initial state value click handlers read before touching a tile (R8 kept the read as the
 * class's initialization point).
 */
public final class DefaultValues {
    public static final int DEFAULT_STATE = 0;

    private DefaultValues() {
    }
}
