package app.launcher;

/**
 * A value that carries a number (IntHolder's int); it declares no members.
 */
public interface Numbered {
}
