package app.launcher;

/**
 * The first element type of a PairHolder.
 */
public class PairItem {
}
