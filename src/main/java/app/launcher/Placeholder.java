package app.launcher;

/**
 * Empty class with no members.
 * Empty class with no fields or members.
 * Empty class with no fields or methods.
 * Has no members, so there is nothing here to create or call.
 */
public final class Placeholder {
}
