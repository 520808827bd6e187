package app.launcher;

/**
 * A home-screen item; homeType is its home view type (14 = the most-used tile).
 */
public interface HomeHsi {
    int homeType();
}
