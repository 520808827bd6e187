package app.launcher;

/**
 * Has no members, so there is nothing here to create or call.
 */
public final class Placeholder {
}
