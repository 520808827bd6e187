package app.launcher;

/**
 * The first half of a ResultPair (its config); no member is called through this type.
 */
public interface ResultValue {
}
