package app.launcher;

/**
 * Supplies a value on each call to get.
 */
public interface Supplier {
    Object get();
}
