package app.launcher;

/**
 * A home list item with its own ordering (compareTo); Limiter mode 13 (Limiter.compareByRank)
 * sorts the home items by it. The calendar list's items (DailyForecastItem) order by category,
 * then priority (ItemUtils.compare); a home item is one category ordered by its SortableItem priority.
 */
public interface ComparableItem extends Comparable<Object> {
    default int getSortCategory() {
        return 0;
    }

    default int getSortPriority() {
        return this instanceof SortableItem ? ((SortableItem) this).getPriority() : 0;
    }

    default int compareWith(ComparableItem other) {
        return ItemUtils.compare(this, other);
    }
}
