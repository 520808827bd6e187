package app;

/**
 * LockScreenService's companion; it holds nothing.
 */
public final class LockScreenCompanion {
}
