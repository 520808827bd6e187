package app.launcher;

/**
 * A container that holds a single item (for example a one-app slot); selection lists built on
 * one allow only a single selection.
 */
public interface SingleItemContainer extends ContainerType {
}
