package app.launcher;

/**
 * A home list item placed by the grids: getSpanSize is the columns it covers, getPriority its
 * rank when the list is sorted, isVisible (LayoutItem's) whether it is shown.
 */
public interface SortableItem {
    int getSpanSize();

    int getPriority();

    boolean isVisible();
}
