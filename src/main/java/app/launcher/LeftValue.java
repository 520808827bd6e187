package app.launcher;

/**
 * The first half of PairHolder2; no caller uses a member of it yet.
 */
public interface LeftValue {
}
