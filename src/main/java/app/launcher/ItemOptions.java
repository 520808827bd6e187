package app.launcher;

/**
 * The options half of Pair2; no caller uses a member of it yet.
 */
public interface ItemOptions {
}
