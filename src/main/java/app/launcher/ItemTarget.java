package app.launcher;

/**
 * The second half of a HolderPair; no member is called through this type.
 */
public interface ItemTarget {
}
