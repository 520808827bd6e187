package app.launcher;

/**
 * A value with an order of its own (OrderedInt); its values compare only against their own kind.
 */
public interface Ordered extends Comparable {
}
