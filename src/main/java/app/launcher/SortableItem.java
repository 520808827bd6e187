package app.launcher;

/**
 * A home list item placed by the grids: getSpanSize is the columns it covers, getPriority its
 * rank when the list is sorted.
 */
public interface SortableItem {
    int getSpanSize();

    int getPriority();

    boolean isSelectable();
}
