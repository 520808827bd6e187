package app.launcher;

/**
 * An item of a diffed list: ordered against another item, and told whether another item is the
 * same one (isSameItem) and whether its shown content is unchanged (isSameContent).
 */
public interface DiffableItem extends Comparable<Object> {
    boolean isSameItem(Object other);

    boolean isSameContent(Object other);
}
