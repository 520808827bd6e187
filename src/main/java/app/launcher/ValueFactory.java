package app.launcher;

/**
 * The value SynchronizedProvider hands out: built once, on its first get(), and shared after.
 */
public final class ValueFactory {
}
