package app.launcher;

/**
 * Empty type used only as a tag; it declares no members.
 */
public interface MarkerInterface {
}
