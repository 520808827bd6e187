package app.launcher;

/**
 * Declares no members; types use it only as a tag.
 */
public interface MarkerInterface {
}
