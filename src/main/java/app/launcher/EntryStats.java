package app.launcher;

/**
 * A map entry's statistics value, which Limiter mode 18 orders by (highest first) through its own
 * ordering.
 */
public interface EntryStats extends Comparable {
}
