package app.launcher;

/**
 * One of DependencyFactory's parts: the search service a DependencyFactory-built Preferences is given; callers only hand it on, so no member is
 * called through this type.
 */
public interface Search {
}
