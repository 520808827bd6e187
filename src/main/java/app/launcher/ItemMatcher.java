package app.launcher;

/**
 * Tests whether an item matches and gives it an integer rank.
 */
public interface ItemMatcher {
    boolean matches(Object item);
    int rank(Object item);
}
