package app.launcher;

/**
 * An item an {@link ItemRepository} stores. No caller reads a member of it yet.
 */
public interface Item {
}
