package app.launcher;

/**
 * A home list item with its own ordering (compareTo); Limiter mode 13 (Limiter.compareByRank)
 * sorts the home items by it.
 */
public interface ComparableItem extends Comparable {
}
