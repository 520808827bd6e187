package app.launcher;

/**
 * Empty type used only as a tag; it declares no members.
 * Declares no members; types use it only as a tag.
 */
public interface MarkerInterface {
}
