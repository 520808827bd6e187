package app.launcher;

/**
 * The flag group SingletonSupplier memoizes and hands out as a FlagGroup; no file reads a flag of it.
 */
public final class SharedFlagGroup implements FlagGroup {
}
